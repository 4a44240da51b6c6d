// Adapter: results.ResultLauncher is activity-compose's ManagedActivityResultLauncher under RunUi's name, the
// same wrapper as d.f_2 (b1_2.S gives one out per real launcher).
package results;

import java.util.Map;
import java.util.WeakHashMap;

public final class ResultLauncher extends d.f_2 {
    private static final Map<Object, ResultLauncher> WRAPPERS = new WeakHashMap<>();

    private ResultLauncher(androidx.activity.compose.ManagedActivityResultLauncher<Object, Object> real) {
        super(real);
    }

    @SuppressWarnings("unchecked")
    public static ResultLauncher of(Object real) {
        synchronized (WRAPPERS) {
            return WRAPPERS.computeIfAbsent(real, r -> new ResultLauncher((androidx.activity.compose.ManagedActivityResultLauncher<Object, Object>) r));
        }
    }
}
