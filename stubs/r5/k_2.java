// Adapter: r5.k_2 is the box of kotlin.Result that a suspending call's continuation hands back (value is the
// boxed value; a failure is an r5.j_2). kotlin.Result's box can't be made from Java source, so it is this class.
package r5;

public class k_2 {
    public final Object value;

    public k_2(Object value) { this.value = value; }
}
