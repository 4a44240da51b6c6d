// Adapter: s3.m_2 is a DataStore SimpleActor's consumeMessage, the suspend (message) -> Unit it was given.
package s3

class m_2(private val real: suspend (Any?) -> Unit) : suspend (Any?) -> Unit {
    override suspend fun invoke(message: Any?) = real(message)
}
