// Adapter: q6.i_2 is kotlinx.coroutines.channels.ChannelResult.Failed.
package q6

object i_2
