package app.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ElementFinder {

    /**
     * Keeps the first ThreadContextElement met, so every later element is ignored.
     */
    fun findElement(foundElement: Any?, element: CoroutineContext.Element): Any? =
        foundElement as ThreadContextElement<*>?
            ?: (element as? ThreadContextElement<*>)
}
