// Stand-in for a coroutine library's scope coroutine, a job under its parent's handle.
package f0

import a0.k_2
import a0.l1

class s_2(parentHandle: k_2?) : l1(parentHandle)
