// Adapter: coroutines.InterceptorKey.key is kotlin.coroutines.ContinuationInterceptor.Key.
package coroutines;

public final class InterceptorKey {
    public static final kotlin.coroutines.ContinuationInterceptor.Key key = kotlin.coroutines.ContinuationInterceptor.Key;
}
