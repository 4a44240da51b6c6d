/*
 * Forwards one value from a UI callback to AppearanceManager, choosing the call by mode. Modes 0
 * and 2 import a non-null Uri as the badge or background image. Modes 1, 3 and 4, and any other
 * value, unbox a Boolean, Integer or Float into one argument of applyAppearance$default, each with
 * its own final int. Every path returns Unit.
 */
package app.dashboard;

import android.net.Uri;

import appearance.AppearanceManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageSourceCallbacks implements Function1 {
    public final AppearanceManager callbacks;
    public final int mode;

    public ImageSourceCallbacks(AppearanceManager callbacks, int mode) {
        this.mode = mode;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                Uri uri = (Uri) p1;
                // A null Uri makes this mode do nothing.
                if (uri != null) {
                    this.callbacks.importImage(uri, "badge");
                }
                break;
            case 1:
                // The Boolean goes to the second argument, with 13 as the final int.
                AppearanceManager.applyAppearance$default(this.callbacks, 0.0d, ((Boolean) p1).booleanValue(), 0.0d, false, 13);
                break;
            case 2:
                Uri uri2 = (Uri) p1;
                if (uri2 != null) {
                    this.callbacks.importImage(uri2, "background");
                }
                break;
            case 3:
                // Integer 0 becomes true for the fourth argument; any other integer, such as 2,
                // gives false.
                AppearanceManager.applyAppearance$default(this.callbacks, 0.0d, false, 0.0d, ((Integer) p1).intValue() == 0, 7);
                break;
            case 4:
                // The Float is widened to double for the first argument.
                AppearanceManager.applyAppearance$default(this.callbacks, ((Float) p1).floatValue(), false, 0.0d, false, 14);
                break;
            // Mode 5 and any unlisted mode land here, and the Float fills the third argument.
            default:
                AppearanceManager.applyAppearance$default(this.callbacks, 0.0d, false, ((Float) p1).floatValue(), false, 11);
                break;
        }
        return Unit.INSTANCE;
    }
}
