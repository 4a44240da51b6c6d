// Adapter: s6.e_2 is kotlinx.coroutines.flow.internal.ChannelFlow; c is its collectTo, which each flow defines.
package s6

interface e_2<T> {
    suspend fun c(scope: q6.p_2<T>)
}
