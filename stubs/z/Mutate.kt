// Adapter: androidx.compose.foundation's MutatePriority (z.u0_2) and the block SliderState.drag runs in a
// coroutineScope (z.w0_2): scrollMutex.mutateWith(dragScope, priority, block).
package z

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import kotlinx.coroutines.CoroutineScope

enum class u0_2(@JvmField val real: MutatePriority) {
    Default(MutatePriority.Default), UserInput(MutatePriority.UserInput), PreventUserInput(MutatePriority.PreventUserInput)
}

class w0_2(
    private val priority: u0_2,
    private val scope: DragScope,
    private val block: a4.o_2,
    private val mutex: MutatorMutex,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is dropped; invoke runs under the continuation its suspending caller
     * supplies.
     */
    override suspend fun invoke(outer: CoroutineScope) = mutex.mutateWith(scope, priority.real) { block(this) }
}
