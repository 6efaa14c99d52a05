// Stand-in for a coroutine library's job: a context element under the job key.
package a0

import kotlin.coroutines.CoroutineContext
import l.h_2

interface b1 : h_2 {
    override val key: CoroutineContext.Key<*>
        get() = a1.e
}
