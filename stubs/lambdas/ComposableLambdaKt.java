// Adapter: the Compose runtime's rememberComposableLambda (ComposableLambdaKt) under the code's name; see c1.e_2.
package lambdas;

public final class ComposableLambdaKt {
    public static composition.ComposableLambdaImpl composableLambda(int key, Object block, Object composer) { return c1.e_2.e(key, block, composer); }
}
