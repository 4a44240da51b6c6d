// Adapter: q6.p_2 is kotlinx.coroutines.channels.ProducerScope.
package q6

interface p_2<E> : kotlinx.coroutines.channels.ProducerScope<E>
