// Stand-in for a coroutine library's flow collector; f is the context it collects in.
package e0

import kotlin.coroutines.CoroutineContext

class v_2(@JvmField val f: CoroutineContext)
