// Adapter: the Compose runtime's ComposableLambdaImpl (a composable lambda), root of the class the code
// also sees as compose.ComposableLambda, composable.ComposableLambda, lambdas.ComposableLambda,
// lambdas.LambdaBlock, composable.ComposableLambdaImpl and composition.ComposableLambdaImpl. It holds a
// real ComposableLambda (restart scopes, tracking) whose block calls the code's lambda with the
// wrapped composer (u0.o_2.of); other arguments (scopes) go through scopeOf. Both tell Kotlin's casts the
// arity of the code's lambda (FunctionBase), as they answer to several FunctionN.
package c1;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.function.UnaryOperator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionBase;

@SuppressWarnings({"unchecked", "rawtypes"})
public class d_2 implements FunctionBase, Function2, Function3, Function4, Function5 {
    /** Turns a scope that a real composable passes to a content lambda into the code's name for it. */
    public static UnaryOperator<Object> scopeOf = s -> s;

    public final ComposableLambda real;
    private final int arity;

    public d_2(int key, boolean tracked, Object block) { this(ComposableLambdaKt.composableLambdaInstance(key, tracked, new Block(block)), arity(block)); }

    public d_2(ComposableLambda real, int arity) { this.real = real; this.arity = arity; }

    public int getArity() { return arity; }

    static int arity(Object f) {
        return f instanceof FunctionBase ? ((FunctionBase) f).getArity() : f instanceof Function5 ? 5 : f instanceof Function4 ? 4 : f instanceof Function3 ? 3 : 2;
    }

    public Object invoke(Object c, Object changed) { return real.invoke(u0.o_2.real(c), (Integer) changed); }
    public Object invoke(Object a, Object c, Object changed) { return real.invoke(a, u0.o_2.real(c), (Integer) changed); }
    public Object invoke(Object a, Object b, Object c, Object changed) { return real.invoke(a, b, u0.o_2.real(c), (Integer) changed); }
    public Object invoke(Object a, Object b, Object d, Object c, Object changed) { return real.invoke(a, b, d, u0.o_2.real(c), (Integer) changed); }

    /** The real lambda's block: the code's lambda, called with the wrapped composer. */
    public static final class Block implements FunctionBase, Function2, Function3, Function4, Function5 {
        final Object code;

        public Block(Object code) { this.code = code; }

        public int getArity() { return arity(code); }

        public Object invoke(Object c, Object changed) { return ((Function2) code).invoke(u0.o_2.of(c), changed); }
        public Object invoke(Object a, Object c, Object changed) { return ((Function3) code).invoke(scopeOf.apply(a), u0.o_2.of(c), changed); }
        public Object invoke(Object a, Object b, Object c, Object changed) { return ((Function4) code).invoke(scopeOf.apply(a), b, u0.o_2.of(c), changed); }
        public Object invoke(Object a, Object b, Object d, Object c, Object changed) { return ((Function5) code).invoke(scopeOf.apply(a), b, d, u0.o_2.of(c), changed); }
    }
}
