// Adapter: a4.n_2 is androidx.glance.appwidget.AppWidgetSession (final, and internal to Kotlin, so built
// and driven from here): a session for a GlanceAppWidget and its AppWidgetId, and its updateGlance,
// updateAppWidgetOptions and runLambda. Kotlin code also holds sessions as n_2 objects: one wrapper per
// real session (of), made by n_2(widget, id, options) for the app's widget; suspend members in SessionCalls.
package a4;

import androidx.glance.appwidget.AppWidgetSession;
import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.session.Session;
import androidx.glance.state.GlanceState;

import java.util.Map;
import java.util.WeakHashMap;
import kotlin.coroutines.Continuation;

public final class n_2 extends SessionCalls {
    private static final Map<Session, n_2> WRAPPERS = new WeakHashMap<>();

    private n_2(Session real) {
        super(real);
    }

    /** A new session for the app's widget (WidgetUpdater, drawn through a4.s_2's GlanceAppWidget), with options. */
    public n_2(Object widget, c_2 id, android.os.Bundle options) {
        this(create(glance(widget), id, options));
        synchronized (WRAPPERS) { WRAPPERS.put(real, this); }
    }

    /** The wrapper of a real session (the same one each time). */
    public static n_2 of(Session session) {
        synchronized (WRAPPERS) { return WRAPPERS.computeIfAbsent(session, n_2::new); }
    }

    private static GlanceAppWidget glance(Object widget) {
        if (widget instanceof GlanceAppWidget) return (GlanceAppWidget) widget;
        try { // a4.s_2 is built with WidgetUpdater, after the stubs
            return (GlanceAppWidget) Class.forName("a4.s_2$Content").getConstructors()[0].newInstance(widget);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Session create(GlanceAppWidget widget, c_2 id) {
        return create(widget, id, null);
    }

    static Session create(GlanceAppWidget widget, c_2 id, android.os.Bundle options) {
        // The library's defaults: GlanceState, no lambda receiver, the widget's size mode, publish.
        return new AppWidgetSession(widget, id.getReal(), options, GlanceState.INSTANCE, null, widget.getSizeMode(), true, null);
    }

    public static Object updateGlance(Session session, Continuation<? super kotlin.Unit> completion) {
        return ((AppWidgetSession) session).updateGlance(completion);
    }

    public static Object updateAppWidgetOptions(Session session, android.os.Bundle options, Continuation<? super kotlin.Unit> completion) {
        return ((AppWidgetSession) session).updateAppWidgetOptions(options, completion);
    }

    public static Object runLambda(Session session, String key, Continuation<? super kotlin.Unit> completion) {
        return ((AppWidgetSession) session).runLambda(key, completion);
    }
}
