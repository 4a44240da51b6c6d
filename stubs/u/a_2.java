// Adapter: u.a_2.g0 is androidx.glance.appwidget's createUniqueRemoteUiName (an app widget's session and
// state key); v = the image pickers' PickVisualMediaRequest, d0 = kotlin.io.closeFinally.
package u;

public final class a_2 {
    private a_2() {
    }

    public static String g0(int appWidgetId) {
        return androidx.glance.appwidget.AppWidgetUtilsKt.createUniqueRemoteUiName(appWidgetId);
    }

    /** PickVisualMediaRequest(ImageOnly): the request the badge and background image pickers launch with. */
    public static androidx.activity.result.PickVisualMediaRequest v() {
        return androidx.activity.result.PickVisualMediaRequestKt.PickVisualMediaRequest(
                androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
    }

    /** kotlin.io.closeFinally: closes the reader, keeping a close failure as suppressed by cause. */
    public static void d0(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
