package app.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Example: no ThreadContextElement elements gives 0, one gives that element, two give 2, three give 3.
 */
object ThreadCounter {

    // Yields the element itself when the running count is 0, otherwise the incremented count
    fun accumulate(count: Any?, element: CoroutineContext.Element): Any? =
        if (element is ThreadContextElement<*>) {
            ((count as? Int) ?: 1).let { index ->
                if (index == 0)
                    element else index + 1
            }
        } else count
}
