/*
 * Builds the content of a home-screen widget card from a JSON reading. Mode 1 wraps a mode 0
 * instance in the theme. Mode 0 reads label, value, unit and timestamp, fills in defaults and
 * decides whether the reading is fresh. It then renders a full-size, padded, coloured box that
 * opens MainActivity when tapped, with ValueCardBody drawing the text.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;

import com.fenmelix.rpmlive.MainActivity;

import java.util.Arrays;

import org.json.JSONObject;

import action.ActionModifier;
import action.ActionParameter;
import action.ActionParameters;
import color.FixedColorProvider;
import container.Box;
import graphics.Colors;
import lambdas.ComposableLambdas;
import launch.StartActivityAction;
import runtime.Composer;
import sizing.FillSize;
import sizing.PaddingDimension;
import sizing.PaddingModifier;
import sizing.SizeModifier;
import widget.BackgroundModifier;
import widget.WidgetModifier;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;

public final class ValueCardContent implements Function2 {
    public final int mode;
    public final JSONObject data;
    public final Context context;

    public ValueCardContent(JSONObject data, Context context, int mode) {
        this.mode = mode;
        this.data = data;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The low two bits equal to 2 mean the inputs are unchanged, so the group is
                // skipped when the composer allows it.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JSONObject data = this.data;
                    String unitText = null;
                    String label;
                    if (data != null) {
                        label = data.optString("label");
                    } else {
                        label = null;
                    }
                    if (label == null) {
                        label = "";
                    }
                    // A null data object or a blank label falls back to the default title.
                    String title = StringsKt.isBlank(label) ? "RPM LIVE" : label;
                    String value;
                    if (data != null) {
                        value = data.optString("value");
                    } else {
                        value = null;
                    }
                    if (value == null) {
                        value = "";
                    }
                    // A missing or blank value is shown as "--", while a missing unit becomes an
                    // empty string.
                    String shownValue = StringsKt.isBlank(value) ? "--" : value;
                    if (data != null) {
                        unitText = data.optString("unit");
                    }
                    String shownUnit = unitText == null ? "" : unitText;
                    double at;
                    if (data != null) {
                        // optDouble returns NaN when "at" is absent, and NaN fails the at > 0
                        // check, so the card shows as not fresh; a null data object uses 0, with
                        // the same result.
                        at = data.optDouble("at");
                    } else {
                        at = 0.0d;
                    }
                    // at is in epoch seconds. A reading from 300 s ago gives age 300 and is fresh,
                    // one from 601 s ago is not, and a future timestamp gives a negative age and
                    // counts as fresh.
                    double age = System.currentTimeMillis() / 1000.0d - at;
                    // A reading counts as fresh for ten minutes
                    boolean fresh = at > 0.0d && age < 600.0d;
                    WidgetModifier base = new SizeModifier().then(new FillSize());
                    long color = Colors.fromArgb(4278980629L);
                    FixedColorProvider background = new FixedColorProvider(color);
                    WidgetModifier withBackground = base.then(new BackgroundModifier(background));
                    PaddingDimension padding = new PaddingDimension(12, 2);
                    WidgetModifier padded = withBackground.then(new PaddingModifier(new PaddingDimension(0.0f, 3), padding, padding, new PaddingDimension(0.0f, 3), padding, padding));
                    Intent intent = new Intent(this.context, MainActivity.class);
                    // No action parameters are passed; the intent alone launches MainActivity.
                    ActionParameters parameters = ResultUtils.actionParametersOf(Arrays.copyOf(new ActionParameter[0], 0));
                    StartActivityAction launchAction = new StartActivityAction(intent, parameters);
                    Box.render(padded.then(new ActionModifier(launchAction)), 1,
                            ComposableLambdas.create(453291330, new ValueCardBody(title, fresh, at, age, shownValue, shownUnit), composer), composer, 3072);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Context context = this.context;
                    // Mode 1 renders a new mode 0 instance with the same data and context inside
                    // applyTheme.
                    ResultUtils.applyTheme(null, ComposableLambdas.create(1930861644, new ValueCardContent(this.data, context, 0), composer), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
