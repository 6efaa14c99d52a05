// Stand-in for a coroutine library's job key; its one instance is a1.e.
package a0

import kotlin.coroutines.CoroutineContext

class a1 private constructor() : CoroutineContext.Key<b1> {
    companion object {
        @JvmField
        val e = a1()
    }
}
