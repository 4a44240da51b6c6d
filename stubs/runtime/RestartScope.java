// Adapter: the Compose runtime's ScopeUpdateScope (what Composer.endRestartGroup returns). The block the
// code stores in `block` is registered with the real scope and runs with the wrapped composer.
package runtime;

import kotlin.jvm.functions.Function2;

public class RestartScope {
    public Object block;

    @SuppressWarnings("unchecked")
    RestartScope(androidx.compose.runtime.ScopeUpdateScope scope) {
        scope.updateScope((c, changed) -> {
            ((Function2<Object, Object, Object>) block).invoke(u0.o_2.of(c), changed);
            return kotlin.Unit.INSTANCE;
        });
    }
}
