// Adapter: a4.l_2 is the content of a Glance session's composition (the session worker's
// setContent(session.provideGlance(context))): a composable Function2 that draws the session's content
// with the real composer.
package a4;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class l_2 implements Function2<Object, Object, Object> {
    private final Context context;
    private final n_2 session;

    public l_2(Context context, n_2 session) {
        this.context = context;
        this.session = session;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Function2<Composer, Integer, Unit> content = session.real.provideGlance(context);
        return content.invoke(u0.o_2.real(composer), (Integer) changed);
    }
}
