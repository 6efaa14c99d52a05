/*
 * Calls checkEmissionContext directly on a real SafeCollector whose context holds one job and one
 * Tag, covering each outcome: a matching element adds one, a foreign non-job element gives
 * Int.MIN_VALUE, a foreign job throws, and no job on either side keeps the count.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package ui.cards

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CheckEmissionContextTest {
    // An element under a key of its own, which the fold only compares by instance
    private class Tag : AbstractCoroutineContextElement(Key) {
        companion object Key : CoroutineContext.Key<Tag>
    }

    /**
     * ScopeCoroutine needs a continuation to be built; nothing here completes these coroutines.
     */
    private val done = Continuation<Any?>(EmptyCoroutineContext) {}

    @Test
    fun countsMatchingElementsAndRefusesForeignJobs() {
        // Another key counts only the collector's own instance
        val tag = Tag()
        val job = Job()
        val collector = SafeCollector(FlowCollector<Unit> {}, job + tag)
        assertEquals(4, checkEmissionContext(collector, 3, tag))
        assertEquals(Int.MIN_VALUE, checkEmissionContext(collector, 3, Tag()))

        // A job counts when it is the collector's job or a scope coroutine below it
        assertEquals(4, checkEmissionContext(collector, 3, job))
        // The outer coroutine's parent is the inner one, whose parent is job, so the walk climbs
        // twice and stops at the collector's job.
        assertEquals(4, checkEmissionContext(collector, 3, ScopeCoroutine(ScopeCoroutine(job, done), done)))
        val error = assertThrows(IllegalStateException::class.java) {
            // This coroutine's parent is a fresh Job, not a scope coroutine, so the walk stops
            // there short of job.
            checkEmissionContext(collector, 3, ScopeCoroutine(Job(), done))
        }
        assertTrue(error.message!!.startsWith("Flow invariant is violated"))
        // Without a job on either side the check passes but counts nothing
        val noJob = SafeCollector(FlowCollector<Unit> {}, EmptyCoroutineContext)
        assertEquals(3, checkEmissionContext(noJob, 3, ScopeCoroutine(EmptyCoroutineContext, done)))
    }
}
