package ui.cards

import a0.a1
import a0.b1
import a0.k_2
import a0.l1
import e0.v_2
import f0.s_2
import l.h_2

/**
 * Fold step over an emission context: counts the elements that match the collector's context
 * and fails when the emitting job is not a child of the collecting job.
 */
fun checkEmissionContext(collector: v_2, count: Int, element: h_2): Int {
    val key = element.key
    val collectElement = collector.f.get(key)
    // Only elements under the key a1.e get the ancestry walk. Any other element counts only when
    // it is the same instance the collector holds under that key.
    if (key === a1.e) {
        val collectJob = collectElement as b1?
        var emissionJob: b1? = element as b1
        // Walk up through scope coroutines until the collecting job or a non-scope job is reached
        while (true) {
            if (emissionJob == null) {
                break
            }
            // The walk climbs only through s_2 elements. It stops at the collector's own element
            // or at the first element that is not an s_2.
            if (emissionJob === collectJob || emissionJob !is s_2) {
                break
            }
            val parentHandle = l1.f.get(emissionJob as l1) as k_2?
            emissionJob = parentHandle?.parent
        }
        // After the walk, emissionJob is null, the collector's element, or a non-s_2 ancestor.
        // Anything but the collector's element throws.
        if (emissionJob !== collectJob) {
            throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
        }
        // When both sides are null the check passes, but nothing is added to the count.
        return if (collectJob != null) count + 1 else count
    }
    // Int.MIN_VALUE marks a mismatch rather than a count.
    return if (element !== collectElement) Int.MIN_VALUE else count + 1
}
