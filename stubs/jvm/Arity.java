// Adapter: jvm.Arity is kotlin.jvm.internal.TypeIntrinsics (check is beforeCheckcastToFunctionOfArity).
package jvm;

public final class Arity {
    public static Object check(int arity, Object function) { return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity); }
}
