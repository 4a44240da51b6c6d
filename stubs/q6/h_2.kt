// Adapter: q6.h_2 is kotlinx.coroutines.channels.ChannelResult.Closed (a is its cause).
package q6

class h_2(@JvmField val a: Throwable?)
