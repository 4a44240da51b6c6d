// Adapter: a name of the Compose runtime's ComposableLambdaImpl; see c1.d_2.
package composition;

public class ComposableLambdaImpl extends composable.ComposableLambdaImpl {
    public ComposableLambdaImpl(int key, boolean tracked, Object block) { super(key, tracked, block); }

    public ComposableLambdaImpl(androidx.compose.runtime.internal.ComposableLambda real, int arity) { super(real, arity); }
}
