// Adapter: jvm.Lambda is kotlin.jvm.internal.Lambda.
package jvm;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) { super(arity); }
}
