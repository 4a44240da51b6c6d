// Adapter: coroutines.ContinuationInterceptor is kotlin.coroutines.ContinuationInterceptor.
package coroutines;

public interface ContinuationInterceptor extends kotlin.coroutines.ContinuationInterceptor {
}
