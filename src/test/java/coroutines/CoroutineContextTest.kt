/*
 * Checks the package's CombinedContext and the app.context thread helpers only by their results.
 * The first two tests build contexts from a Job, a CoroutineName and Dispatchers.Default. The
 * third wraps ThreadLocal values as context elements. It checks that the state updateThreadContext
 * returns, given back to restoreThreadContext with the same context, puts the old thread values
 * back.
 */
package coroutines

import app.context.NO_THREAD_ELEMENTS
import app.context.restoreThreadContext
import app.context.updateThreadContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutineContextTest {
    private val name = CoroutineName("a")
    private val job = Job()

    @Test
    fun combinedContextFindsFoldsAndRemovesElements() {
        val context = CombinedContext(job, name)
        assertSame(job, context[Job])
        assertSame(name, context[CoroutineName])
        // The fold reaches the second constructor argument first, so folding (job, name) into a
        // list gives [name, job].
        assertEquals(listOf<Any>(name, job), context.fold(listOf<Any>()) { acc, element -> acc + element })
        // Removing one key from a pair gives back the remaining element itself, checked by
        // identity, not a one-element wrapper.
        assertSame(name, context.minusKey(Job))
        assertSame(job, context.minusKey(CoroutineName))
        assertSame(context, context.minusKey(kotlinx.coroutines.CoroutineExceptionHandler))
        assertNull(CombinedContext(name, EmptyCoroutineContext)[Job])
    }

    @Test
    fun combinedContextEqualityIgnoresOrder() {
        val three = CombinedContext(job, CombinedContext(name, kotlinx.coroutines.Dispatchers.Default))
        val reordered = CombinedContext(name, CombinedContext(kotlinx.coroutines.Dispatchers.Default, job))
        // The same three elements nested in another order are equal and hash alike, while a pair
        // without the dispatcher is not equal.
        assertEquals(three, reordered)
        assertEquals(three.hashCode(), reordered.hashCode())
        assertNotEquals(three, CombinedContext(job, name))
        assertEquals("[CoroutineName(a), Dispatchers.Default]", CombinedContext(kotlinx.coroutines.Dispatchers.Default, name).toString())
    }

    @Test
    fun threadContextIsSetAndRestoredForNoneOneAndSeveralElements() {
        // A context with no ThreadLocal element gives the NO_THREAD_ELEMENTS marker, and restoring
        // with it changes nothing.
        assertSame(NO_THREAD_ELEMENTS, updateThreadContext(name, null))
        restoreThreadContext(name, NO_THREAD_ELEMENTS)

        val first = ThreadLocal<String>().apply { set("before") }
        val one = first.asContextElement("inside")
        val saved = updateThreadContext(one, null)
        assertEquals("inside", first.get())
        restoreThreadContext(one, saved)
        assertEquals("before", first.get())

        val second = ThreadLocal<String>().apply { set("second before") }
        // name holds no thread value; with two ThreadLocal elements the returned state is a
        // ThreadState.
        val several = one + name + second.asContextElement("second inside")
        val state = updateThreadContext(several, null)
        assertTrue(state is app.context.ThreadState)
        assertEquals("inside", first.get())
        assertEquals("second inside", second.get())
        restoreThreadContext(several, state)
        assertEquals("before", first.get())
        assertEquals("second before", second.get())
    }
}
