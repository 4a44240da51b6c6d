// Adapter: foundation.ColumnScope = the ColumnScope a card passes to its body (the wrapper e0.u_2 is one).
package foundation;

public interface ColumnScope {
}
