// Adapter: a name of the Compose runtime's ComposableLambdaImpl; see c1.d_2.
package compose;

public class ComposableLambda extends c1.d_2 {
    public ComposableLambda(int key, boolean tracked, Object block) { super(key, tracked, block); }

    public ComposableLambda(androidx.compose.runtime.internal.ComposableLambda real, int arity) { super(real, arity); }
}
