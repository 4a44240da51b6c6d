// Adapter: r5.Result is kotlin.Result's box, the same type as r5.k_2.
package r5;

public class Result extends k_2 {
    public Result(Object value) { super(value); }
}
