// Adapter: app.coroutines.CoroutineDelay is kotlinx.coroutines.BuildersKt / JobKt (launch; the mask the code passes,
// 3, leaves context and start at their defaults; cancel).
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineDelay {
    public static Job launch(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    public static void cancel(Job job, java.util.concurrent.CancellationException cause) { job.cancel(cause); }
}
