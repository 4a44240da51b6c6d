// Adapter: a4.n_2 is androidx.glance.appwidget.AppWidgetSession (final, and internal to Kotlin, so built
// and driven from here): a session for a GlanceAppWidget and its AppWidgetId, and its updateGlance,
// updateAppWidgetOptions and runLambda.
package a4;

import androidx.glance.appwidget.AppWidgetSession;
import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.session.Session;
import androidx.glance.state.GlanceState;

import kotlin.coroutines.Continuation;

public final class n_2 {
    private n_2() {
    }

    public static Session create(GlanceAppWidget widget, c_2 id) {
        // The library's defaults: no options, GlanceState, no lambda receiver, the widget's size mode, publish.
        return new AppWidgetSession(widget, id.getReal(), null, GlanceState.INSTANCE, null, widget.getSizeMode(), true, null);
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
