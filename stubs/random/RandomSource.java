// Adapter: random.RandomSource.implementation is the stdlib's platform implementations; its default random is
// kotlin.random.Random.Default.
package random;

public final class RandomSource {
    public static final RandomSource implementation = new RandomSource();

    public kotlin.random.Random getDefaultRandom() { return kotlin.random.Random.Default; }
}
