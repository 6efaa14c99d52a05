// Stand-in for a coroutine library's job base class; l1.f reads a job's parent handle.
package a0

import kotlin.reflect.KProperty1

open class l1(private val parentHandle: k_2?) : b1 {
    companion object {
        @JvmField
        val f: KProperty1<l1, k_2?> = l1::parentHandle
    }
}
