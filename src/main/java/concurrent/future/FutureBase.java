/*
 * Implements a one-shot ListenableFuture: every completion path races to compare-and-set the
 * volatile value field away from null or a SetFuture placeholder, and only the winner calls
 * complete. complete detaches the listener list under the object's lock, opens the latch that
 * get() waits on, then runs the detached listeners. get() turns the stored cell back into a
 * result: Cancellation throws CancellationException, FailureCell throws ExecutionException, and
 * NULL_SENTINEL becomes null.
 */
package concurrent.future;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A ListenableFuture whose single value cell goes from null to its outcome once: a result (null
 * stored as NULL_SENTINEL), a FailureCell, a Cancellation, or for a while a SetFuture that waits
 * for another future. Listeners run when the outcome is in.
 */
public abstract class FutureBase<V> implements ListenableFuture<V> {
    /**
     * Lets a null result be told apart from the null that means not yet done; outcome turns it
     * back into null.
     */
    static final Object NULL_SENTINEL = new Object();
    static final ValueUpdater updater = new ValueUpdater();

    volatile Object value;
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * Set to null by complete under this object's lock; null afterwards tells addListener the
     * future is already done.
     */
    private List<Runnable> listeners = new ArrayList<>();

    /** Compare-and-set of a future's value cell. */
    static final class ValueUpdater {
        @SuppressWarnings("rawtypes")
        private static final AtomicReferenceFieldUpdater<FutureBase, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "value");

        boolean casValue(FutureBase<?> future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    /** The outcome of a failed future. */
    static final class FailureCell {
        static final FailureCell NO_CAUSE = new FailureCell(new Throwable("Failure occurred while trying to finish a future."));
        final Throwable exception;

        FailureCell(Throwable exception) {
            this.exception = exception;
        }
    }

    /** The outcome of a cancelled future; cause tells whether the running work may be interrupted. */
    static final class Cancellation {
        final boolean cause;

        Cancellation(boolean cause) {
            this.cause = cause;
        }
    }

    /** Placeholder while the owner waits for another future; run when that future is done. */
    static final class SetFuture<V> implements Runnable {
        final FutureBase<V> owner;
        final ListenableFuture<? extends V> future;

        SetFuture(FutureBase<V> owner, ListenableFuture<? extends V> future) {
            this.owner = owner;
            this.future = future;
        }

        @Override
        public void run() {
            // A cancel may already have replaced this placeholder, in which case the source's
            // outcome is dropped.
            if (owner.value != this) {
                return;
            }
            // Copies the source's outcome in; only a successful swap calls complete, so listeners
            // never run twice.
            if (updater.casValue(owner, this, getDoneValue(future))) {
                complete(owner);
            }
        }
    }

    /** Runs listeners on the calling thread. */
    enum DirectExecutor implements Executor {
        INSTANCE;

        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }

    /** The value cell content that stands for a done future's outcome. */
    static Object getDoneValue(ListenableFuture<?> future) {
        if (future instanceof FutureBase) {
            return ((FutureBase<?>) future).value;
        }
        if (future.isCancelled()) {
            return new Cancellation(false);
        }
        try {
            Object result = future.get();
            // Example: a source whose get() returns null is stored as NULL_SENTINEL, so isDone on
            // the owner still reports true.
            return result == null ? NULL_SENTINEL : result;
        } catch (ExecutionException e) {
            // ExecutionException is unwrapped so the owner's get later wraps the original cause
            // just once.
            return new FailureCell(e.getCause());
        } catch (CancellationException e) {
            return new Cancellation(false);
        } catch (Throwable t) {
            return new FailureCell(t);
        }
    }

    /** Releases waiting get() calls and runs the listeners once. */
    static void complete(FutureBase<?> future) {
        List<Runnable> toRun;
        // Detaching under the lock pairs with addListener's check, so a listener is either in the
        // list run here or runs itself.
        synchronized (future) {
            toRun = future.listeners;
            future.listeners = null;
        }
        // The latch opens before listeners run, so a listener that calls get() does not block.
        future.done.countDown();
        if (toRun != null) {
            for (Runnable listener : toRun) {
                listener.run();
            }
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The executor is wrapped so the queued path and the immediate path hand the listener to
        // it the same way.
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (listeners != null) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object current = value;
        // Only null or a placeholder can be cancelled; a stored result, failure or cancellation
        // makes this return false.
        while (current == null || current instanceof SetFuture) {
            if (updater.casValue(this, current, new Cancellation(mayInterruptIfRunning))) {
                complete(this);
                // After cancelling the owner, the awaited future is cancelled too, with the same
                // interrupt flag.
                if (current instanceof SetFuture) {
                    ((SetFuture<?>) current).future.cancel(mayInterruptIfRunning);
                }
                return true;
            }
            // A lost race re-reads the cell; if another path finished it, the loop exits with
            // false.
            current = value;
        }
        return false;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        Object current = value;
        // A SetFuture counts as not done even though the cell is no longer null.
        return current != null && !(current instanceof SetFuture);
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        return outcome();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return outcome();
    }

    @SuppressWarnings("unchecked")
    private V outcome() throws ExecutionException {
        Object current = value;
        if (current instanceof Cancellation) {
            throw new CancellationException("Task was cancelled.");
        }
        if (current instanceof FailureCell) {
            throw new ExecutionException(((FailureCell) current).exception);
        }
        return current == NULL_SENTINEL ? null : (V) current;
    }
}
