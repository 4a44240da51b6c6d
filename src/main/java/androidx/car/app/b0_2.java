package androidx.car.app;

import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.Template;
import androidx.car.app.navigation.model.NavigationTemplate;

/**
 * androidx.car.app.Screen as the app's car screen (LapCarScreen, which has no members of its own). The car
 * screen is a navigation template, the one that owns the car's drawing surface; its action strip
 * carries the app's name (EmptyClickListener).
 */
public abstract class b0_2 extends Screen {
    /** The car context of the session that creates the next screen (the car screen takes no arguments). */
    static CarContext next;

    protected b0_2() {
        super(next);
    }

    @Override
    public Template onGetTemplate() {
        Action name = new Action.Builder().setTitle("RPM LIVE").setOnClickListener(new app.dashboard.EmptyClickListener()).build();
        return new NavigationTemplate.Builder().setActionStrip(new ActionStrip.Builder().addAction(name).build()).build();
    }
}
