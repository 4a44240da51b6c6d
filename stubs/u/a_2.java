// Adapter: u.a_2.g0 is androidx.glance.appwidget's createUniqueRemoteUiName (an app widget's session and
// state key).
package u;

public final class a_2 {
    private a_2() {
    }

    public static String g0(int appWidgetId) {
        return androidx.glance.appwidget.AppWidgetUtilsKt.createUniqueRemoteUiName(appWidgetId);
    }
}
