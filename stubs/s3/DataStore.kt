// Adapter: s3.m_2 is an androidx.datastore SimpleActor's consumeMessage (a suspend function of the message),
// wrapping the real one (s3.r_2 is in r_2.java).
package s3

class m_2(@JvmField val real: suspend (Any?) -> Unit) : suspend (Any?) -> Unit {
    override suspend fun invoke(message: Any?) = real(message)
}
