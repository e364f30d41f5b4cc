package app.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Marker state for a context that holds no thread-bound elements
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

internal val COUNT_ELEMENTS: Function2<Any?, CoroutineContext.Element, Any?> = ThreadCounter::accumulate

    internal val FIND_ELEMENT: Function2<Any?, CoroutineContext.Element, Any?> = ElementFinder::findElement

    internal val UPDATE_STATE: Function2<ThreadState, CoroutineContext.Element, ThreadState> = ElementUpdater::update


/**
 * Undoes updateThreadContext. oldState must be the value that call returned for this same context.
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {

        // Restore in reverse order of the update
        val elements = oldState.elements
        for (i in elements.size - 1 downTo 0) {
            val element = elements[i]!!
            element.restoreThreadContext(context, oldState.values[i])
        }
        return
    }

    // Here oldState is the value the single ThreadContextElement element returned from updateThreadContext, so that element is found
    // again and given it back.
    with(
        context.fold(
            null,
            (FIND_ELEMENT)
        )
    ) {
        (this as ThreadContextElement<Any?>).restoreThreadContext(
            context,
            oldState
        )
    }
}

internal fun countElements(context: CoroutineContext): Any? = context.fold(0, (COUNT_ELEMENTS))!!

/**
 * A null oldState means the count is worked out here. A non-null one must be an earlier
 * countElements result.
 */
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val countOrElement =
        oldState ?: countElements(context)
    // Yields the marker for zero ThreadContextElement elements, a ThreadState for two or more, or the lone
    // element's own saved value.
    return when {
        countOrElement == 0 -> NO_THREAD_ELEMENTS

        countOrElement is Int -> ThreadState(
            context,
            countOrElement
        ).apply {

            // Fills the state in fold order, which restoreThreadContext walks backwards.
            context.fold(
                this,
                UPDATE_STATE
            )
        }

        else -> {
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
        }

    }
}
