/*
 * Sends one request through a Session as a suspending step. invoke builds a fresh instance holding
 * the session and starts it. invokeSuspend then issues a BundleRequest when kind is 0, or a
 * StringRequest for any other kind. The label field records that the request was sent, so a resume
 * after suspension only checks the result and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.glance.appwidget

import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/** Sends a [BundleRequest] (kind 0) or a [StringRequest] (any other kind) through the given [Session]. */
class FetchCoroutine(
    val argument: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(3, completion), Function3<Any?, Session, Continuation<Any?>, Any?> {

    /**
     * 0 means not started and 1 means the request was sent. Any other value makes invokeSuspend
     * throw IllegalStateException.
     */
    var label = 0
    /**
     * Set by invoke before invokeSuspend runs. Reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var source: Session

    /**
     * A new instance per call keeps each run's label and session apart. The receiver is ignored,
     * and the stored argument is reused.
     */
    override fun invoke(receiver: Any?, session: Session, continuation: Continuation<Any?>): Any? =
        if (kind == 0) {
            FetchCoroutine(argument, continuation, 0).apply {
                source = session
            }.invokeSuspend(Result.success(Unit))
        } else {
            FetchCoroutine(argument, continuation, 1).apply {
                source = session
            }.invokeSuspend(Result.success(Unit))
        }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = Unit
        return when (kind) {
            0 -> {
                if (label != 0) {
                    if (label == 1) result.throwOnFailure()
                    else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.throwOnFailure()
                    // label becomes 1 before dispatch, so a later resume of this object takes the
                    // label-1 branch instead of sending again.
                    label = 1
                    val dispatched = source.dispatch(BundleRequest(argument as Bundle), this)
                    // Returns COROUTINE_SUSPENDED when dispatch suspends, otherwise Unit. Any
                    // non-suspended result from dispatch is discarded.
                    if (dispatched == COROUTINE_SUSPENDED) outcome = dispatched
                }
                outcome
            }
            else -> {
                if (label != 0) {
                    if (label == 1) result.throwOnFailure()
                    else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.throwOnFailure()
                    label = 1
                    // argument must be a String here, otherwise the cast throws
                    // ClassCastException.
                    val dispatched = source.dispatch(StringRequest(argument as String), this)
                    if (dispatched == COROUTINE_SUSPENDED) outcome = dispatched
                }
                outcome
            }
        }
    }
}
