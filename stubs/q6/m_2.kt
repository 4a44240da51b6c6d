// Adapter: q6.m_2 is kotlinx.coroutines.channels.ClosedSendChannelException (a final class, so this one stands
// for it with the same base, IllegalStateException).
package q6

class m_2(message: String?) : IllegalStateException(message)
