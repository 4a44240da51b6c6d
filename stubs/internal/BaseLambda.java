// Adapter: internal.BaseLambda is kotlin.jvm.internal.Lambda.
package internal;

public abstract class BaseLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public BaseLambda(int arity) { super(arity); }
}
