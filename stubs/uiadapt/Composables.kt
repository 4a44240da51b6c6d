// Adapter helper: calls a real composable by its JVM name (mangled for value-class parameters) with the
// real composer and the code's own $changed/$default flags; turns the scopes that real composables pass
// to content lambdas into the code's names for them (installed into c1.d_2.scopeOf); wraps content
// lambdas that are not composable lambdas so that they get the code's composer wrapper.
@file:OptIn(ExperimentalLayoutApi::class)

package uiadapt

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import java.util.function.UnaryOperator

private val methods = ConcurrentHashMap<String, Method>()

fun scopeOf(s: Any?): Any? = when (s) {
    is BoxWithConstraintsScope -> androidx.compose.foundation.layout.c_2(s)
    is FlowRowScope -> e0.j0_2(s)
    is ColumnScope, is RowScope, is BoxScope -> e0.u_2(s)
    is LazyItemScope -> g0.c_2(s)
    is LazyListScope -> g0.h_2(s)
    else -> s
}

private val installed = run { c1.d_2.scopeOf = UnaryOperator { scopeOf(it) }; true }

/** Installs [scopeOf] into the composable lambdas; the modifier and node-setter names call it first. */
fun installScopes() = check(installed)

fun rc(composer: Any?): Composer = u0.o_2.real(composer)

/** Calls the static member [name] of the real class [cls] (a Kotlin file class such as TextKt). */
fun call(cls: String, name: String, first: Class<*>?, vararg args: Any?): Any? {
    check(installed)
    val m = methods.getOrPut("$cls.$name/${first?.name}/${args.size}") {
        Class.forName(cls).methods.first { it.name == name && it.parameterCount == args.size && (first == null || it.parameterTypes[0] == first) }
    }
    try {
        return m.invoke(null, *args)
    } catch (e: InvocationTargetException) {
        throw e.cause ?: e
    }
}

/** A content lambda for a real composable: composable lambdas pass through, others get the wrapper. */
@Suppress("UNCHECKED_CAST")
fun content3(f: Any?): Function3<Any?, Composer, Int, Unit>? = when (f) {
    null -> null
    is c1.d_2 -> f as Function3<Any?, Composer, Int, Unit>
    else -> { s, c, changed -> (f as Function3<Any?, Any?, Any?, Any?>).invoke(scopeOf(s), u0.o_2.of(c), changed) }
}

@Suppress("UNCHECKED_CAST")
fun content2(f: Any?): Function2<Composer, Int, Unit>? = when (f) {
    null -> null
    is c1.d_2 -> f as Function2<Composer, Int, Unit>
    else -> { c, changed -> (f as Function2<Any?, Any?, Any?>).invoke(u0.o_2.of(c), changed) }
}

/** A LazyColumn content lambda (LazyListScope.() -> Unit) that gets the code's scope wrapper. */
@Suppress("UNCHECKED_CAST")
fun listContent(f: Any?): Function1<LazyListScope, Unit> = { s -> (f as Function1<Any?, Any?>).invoke(g0.h_2(s)) }
