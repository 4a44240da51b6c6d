package restart;

import app.dashboard.LapUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts LapUtilsKt.ProvideLocalContent (kind 15) with the owner and content it was called with. */
public final class RestartLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final owners.Owner owner;
    public final lambdas.ComposableLambda content;

    public RestartLambda(int changed, int kind, owners.Owner owner, lambdas.ComposableLambda content) {
        this.changed = changed;
        this.kind = kind;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changedObject) {
        LapUtilsKt.ProvideLocalContent(owner, content, (u0.o_2) composer, u0.c_2.v(changed | 1));
        return Unit.INSTANCE;
    }
}
