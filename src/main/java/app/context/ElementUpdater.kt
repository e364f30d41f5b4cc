package app.context

import kotlin.coroutines.CoroutineContext
import y9.y0_2

object ElementUpdater {

    /**
     * values and elements share each index, so restore pairs every element with the value its p
     * returned.
     */
    fun update(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is y0_2<*>) {

            @Suppress("UNCHECKED_CAST")
            val typedElem = element as y0_2<Any?>
            val oldValue = typedElem.p(state.context)
            val index = state.index
            state.values[index] = oldValue
            state.index = index + 1
            state.elements[index] = typedElem
        }
        return state
    }
}
