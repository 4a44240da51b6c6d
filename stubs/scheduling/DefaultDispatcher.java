// Adapter: scheduling.DefaultDispatcher is kotlinx.coroutines' Dispatchers.Default (DefaultScheduler). That
// object's class can't be named here, so this dispatcher holds it and hands every dispatch on to it.
package scheduling;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcher extends dispatchers.Dispatcher {
    public final CoroutineDispatcher real;

    public DefaultDispatcher(CoroutineDispatcher real) { this.real = real; }

    @Override public boolean isDispatchNeeded(CoroutineContext context) { return real.isDispatchNeeded(context); }

    @Override public void dispatch(CoroutineContext context, Runnable block) { real.dispatch(context, block); }

    @Override public String toString() { return real.toString(); }
}
