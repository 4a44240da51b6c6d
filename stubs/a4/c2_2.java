// Adapter: a4.c2_2.a is androidx.glance.appwidget.TracingApi29Impl.beginAsyncSection (internal to Kotlin,
// so called from here).
package a4;

public final class c2_2 {
    private c2_2() {
    }

    public static void a(String methodName, int cookie) {
        androidx.glance.appwidget.TracingApi29Impl.INSTANCE.beginAsyncSection(methodName, cookie);
    }
}
