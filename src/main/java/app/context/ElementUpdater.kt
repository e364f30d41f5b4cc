package app.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ElementUpdater {

    /**
     * values and elements share each index, so restore pairs every element with the value its
     * updateThreadContext returned.
     */
    fun update(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {

            @Suppress("UNCHECKED_CAST")
            val typedElem = element as ThreadContextElement<Any?>
            val oldValue = typedElem.updateThreadContext(state.context)
            val index = state.index
            state.values[index] = oldValue
            state.index = index + 1
            state.elements[index] = typedElem
        }
        return state
    }
}
