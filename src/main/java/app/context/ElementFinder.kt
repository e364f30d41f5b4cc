package app.context

import kotlin.coroutines.CoroutineContext
import y9.y0_2

object ElementFinder {

    /**
     * Keeps the first y0_2 met, so every later element is ignored.
     */
    fun findElement(foundElement: Any?, element: CoroutineContext.Element): Any? =
        foundElement as y0_2<*>?
            ?: (element as? y0_2<*>)
}
