// Adapter helper: reads, writes and calls a served library's private members by name, for the adapters in
// stubs/app/* whose real member is private to its class (Kotlin's synthetic accessors are not callable).
package app

private fun Class<*>.findField(name: String): java.lang.reflect.Field =
    generateSequence(this) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }
        .apply { isAccessible = true }

fun Any.privateGet(name: String): Any? = javaClass.findField(name).get(this)
fun Any.privateSet(name: String, value: Any?) = javaClass.findField(name).set(this, value)
fun Any.privateCall(name: String): Any? =
    generateSequence(javaClass as Class<*>) { it.superclass }.firstNotNullOf { c -> c.declaredMethods.firstOrNull { it.name == name && it.parameterCount == 0 } }
        .apply { isAccessible = true }.invoke(this)
fun Class<*>.staticGet(name: String): Any? = findField(name).get(null)
fun Class<*>.staticSet(name: String, value: Any?) = findField(name).set(null, value)
