package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback whose kind picks the job. Kind 2 is a swipe's horizontal drag step: the
 * change is consumed and its amount added to the shared drag offset.
 */
public final class LiftCallback implements Function2 {
    public final int kind;
    public final Object target;

    public LiftCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object change, Object amount) {
        ((x1.r_2) change).a();
        ((e6.u_2) this.target).f += ((Number) amount).floatValue();
        return Unit.INSTANCE;
    }
}
