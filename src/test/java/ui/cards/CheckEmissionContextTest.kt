package ui.cards

import a0.k_2
import a0.l1
import e0.v_2
import f0.s_2
import l.h_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CheckEmissionContextTest {
    // An element under a key of its own, which the fold only compares by instance
    private class Tag : h_2 {
        override val key: CoroutineContext.Key<*> get() = Key

        companion object Key : CoroutineContext.Key<Tag>
    }

    @Test
    fun countsMatchingElementsAndRefusesForeignJobs() {
        // Another key counts only the collector's own instance
        val tag = Tag()
        val job = l1(null)
        val collector = v_2(job + tag)
        assertEquals(4, checkEmissionContext(collector, 3, tag))
        assertEquals(Int.MIN_VALUE, checkEmissionContext(collector, 3, Tag()))

        // A job counts when it is the collector's job or a scope coroutine below it
        assertEquals(4, checkEmissionContext(collector, 3, job))
        assertEquals(4, checkEmissionContext(collector, 3, s_2(k_2(s_2(k_2(job))))))
        val error = assertThrows(IllegalStateException::class.java) {
            checkEmissionContext(collector, 3, s_2(k_2(l1(null))))
        }
        assertTrue(error.message!!.startsWith("Flow invariant is violated"))
        // Without a job on either side the check passes but counts nothing
        assertEquals(3, checkEmissionContext(v_2(EmptyCoroutineContext), 3, s_2(null)))
    }
}
