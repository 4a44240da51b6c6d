// Adapter: androidx.car.app.v_2 is kotlin.NoWhenBranchMatchedException (the int is R8's merged-class kind).
package androidx.car.app;

public class v_2 extends kotlin.NoWhenBranchMatchedException {
    public v_2(int kind) {
    }
}
