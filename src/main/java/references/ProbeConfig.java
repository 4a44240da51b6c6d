package references;

import app.dashboard.CarViewModel;

/**
 * The app's bound function references (one class, told apart by kind), as Kotlin compiles them:
 * kind 4 is viewModel::noteFromRadar.
 */
public final class ProbeConfig extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public ProbeConfig(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            default:
                ((CarViewModel) getBoundReceiver()).noteFromRadar((String) arg);
                return kotlin.Unit.INSTANCE;
        }
    }
}
