// Stand-in for a coroutine library's child handle, which holds the parent job.
package a0

class k_2(val parent: b1)
