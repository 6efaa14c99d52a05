// Stand-in for a coroutine library's context element, under the short name the fold step uses.
// The context itself is Kotlin's own CoroutineContext, which answers by key.
package l

import kotlin.coroutines.CoroutineContext

interface h_2 : CoroutineContext.Element
