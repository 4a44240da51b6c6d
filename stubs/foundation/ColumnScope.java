// Adapter: foundation.ColumnScope, a name of the scope of a Column/Card content lambda (the code's wrapper is
// e0.u_2).
package foundation;

public interface ColumnScope {
}
