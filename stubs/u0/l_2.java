// Adapter: Composer.Companion.Empty of the Compose runtime. The composer wrapper (runtime.GroupComposer) gives this
// marker out for the real Empty from rememberedValue and hands the real one on for it.
package u0;

public final class l_2 {
    public static final r0_2 a = runtime.EmptyHolder.a;
}
