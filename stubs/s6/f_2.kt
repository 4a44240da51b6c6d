// Adapter: s6.f_2 is kotlinx.coroutines.flow.internal.ChannelFlowOperator; f is its flowCollect, which each
// operator defines.
package s6

interface f_2<T> {
    suspend fun f(collector: r6.f_2<T>)
}
