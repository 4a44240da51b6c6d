// Adapter: g5.i_2 is androidx.datastore.core.SimpleActor, wrapping the real one (internal to Kotlin, so held
// as Any): a is its scope, b its consumeMessage (s3.m_2), c its message queue (q6.c_2), d the AtomicInteger
// that counts its remaining messages (the library's private fields, read reflectively).
package g5

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

@Suppress("UNCHECKED_CAST")
class i_2(@JvmField val real: Any) {
    val a: CoroutineScope get() = field(real, "scope") as CoroutineScope
    val b: s3.m_2 get() = s3.m_2(field(real, "consumeMessage") as suspend (Any?) -> Unit)
    val c: q6.c_2<Any?> get() = q6.c_2.Of(field(real, "messageQueue") as Channel<Any?>)
    val d: AtomicInteger get() = field(field(real, "remainingMessages")!!, "delegate") as AtomicInteger

    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
