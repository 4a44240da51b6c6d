// Adapter: a name of the Compose runtime's ScopeUpdateScope; see runtime.RestartScope.
package runtime;

public class RecomposeScope extends RestartScope {
    public RecomposeScope(androidx.compose.runtime.ScopeUpdateScope scope) { super(scope); }
}
