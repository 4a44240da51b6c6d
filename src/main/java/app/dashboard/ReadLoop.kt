/*
 * Returns, untyped, whatever the job's h0 call yields, without blocking.
 */
package app.dashboard

suspend fun awaitResult(job: o6.r_2): Any? = job.h0()
