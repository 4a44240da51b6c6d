// Adapter: the Compose runtime's rememberComposableLambda under the code's names; see c1.e_2.
package lambdas;

public final class ComposableLambdas {
    public static composition.ComposableLambdaImpl create(int key, Object block, Object composer) { return c1.e_2.e(key, block, composer); }
    public static composition.ComposableLambdaImpl remember(int key, Object block, Object composer) { return c1.e_2.e(key, block, composer); }
}
