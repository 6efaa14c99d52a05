// The collector and scope coroutine types are internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_REFERENCE")

package ui.cards

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext

/**
 * Fold step over an emission context: counts the elements that match the collector's context
 * and fails when the emitting job is not a child of the collecting job.
 */
@OptIn(InternalCoroutinesApi::class)
internal fun checkEmissionContext(collector: SafeCollector<*>, count: Int, element: CoroutineContext.Element): Int {
    val key = element.key
    // collectElement is null when collectContext has nothing under this key; for a non-job key
    // that null never matches element, giving Int.MIN_VALUE.
    val collectElement = collector.collectContext.get(key)
    // Only elements under Job.Key get the ancestry walk. Any other element counts only when
    // it is the same instance the collector holds under that key.
    if (key === Job.Key) {
        // collectJob may be null; then only a walk that runs out of parents matches it.
        val collectJob = collectElement as Job?
        var emissionJob: Job? = element as Job
        // Walk up through scope coroutines until the collecting job or a non-scope job is reached
        while (true) {
            // Example: an emitting scope coroutine whose parent is the collector's job steps up
            // once, then stops at collectJob, so count 3 returns 4.
            if (emissionJob == null) {
                break
            }
            // The walk climbs only through scope coroutines. It stops at the collector's own job
            // or at the first job that is not a scope coroutine.
            if (emissionJob === collectJob || emissionJob !is ScopeCoroutine<*>) {
                break
            }
            // A job without a parent handle, or whose handle has no parent, leaves emissionJob
            // null and ends the walk on the next pass.
            val parentHandle = emissionJob.parentHandle
            emissionJob = parentHandle?.parent
        }
        // After the walk, emissionJob is null, the collector's job, or an ancestor that is not a
        // scope coroutine. Anything but the collector's job throws.
        if (emissionJob !== collectJob) {
            // The message names the job where the walk stopped and the collector's job, through
            // their toString.
            throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
        }
        // When both sides are null the check passes, but nothing is added to the count.
        return if (collectJob != null) count + 1 else count
    }
    // Int.MIN_VALUE marks a mismatch rather than a count.
    return if (element !== collectElement) Int.MIN_VALUE else count + 1
}
