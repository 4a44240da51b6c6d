// Adapter: the Compose runtime's DisposableEffectScope, as the code's DisposableEffect blocks receive it
// (runtime.ComposeCalls.disposableEffect hands a block this one instead of the real scope).
package u0;

public final class e0_2 {
    public static final e0_2 a = new e0_2();

    private e0_2() {}
}
