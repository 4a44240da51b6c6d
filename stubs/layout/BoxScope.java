// Adapter: layout.BoxScope = the scope a card passes to its body (Compose's ColumnScope/BoxScope; the wrapper
// e0.u_2 is one).
package layout;

public interface BoxScope {
}
