// Adapter: e6.m_2 is kotlin.jvm.internal.Lambda.
package e6;

public abstract class m_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public m_2(int arity) { super(arity); }
}
