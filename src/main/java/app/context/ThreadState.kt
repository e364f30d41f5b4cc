/*
 * Scratch storage for restoring thread context: values and elements are parallel arrays of size n,
 * and index is the next slot to fill.
 */
package app.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** The values that updateThreadContext saved, one per thread-context element, in fold order. */
class ThreadState(val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
