/*
 * Settable future: set, setException and setFuture each call updater.casValue with null as the
 * expected value, so only the first completion takes effect and later calls return false. A null
 * result is stored as NULL_SENTINEL and a failure as a FailureCell, and FutureBase.complete runs
 * after a direct success. setFuture either copies an already-done future's value or installs a
 * SetFuture placeholder that is registered as a listener on the given future.
 */
package concurrent.future;

import java.util.Objects;

import com.google.common.util.concurrent.ListenableFuture;

public final class WorkCompleter<V> extends FutureBase<V> {
    public final boolean setException(Throwable throwable) {
        Object failure = new FailureCell(Objects.requireNonNull(throwable));
        boolean updated = updater.casValue(this, null, failure);
        if (updated) {
            FutureBase.complete(this);
            return true;
        } else {
            return false;
        }
    }

    public final boolean setFuture(ListenableFuture<? extends V> future) {
        Objects.requireNonNull(future);
        Object currentValue = this.value;
        if (currentValue == null) {
            if (future.isDone()) {
                Object doneValue = FutureBase.getDoneValue(future);
                // getDoneValue converts the finished future's outcome; this CAS can still lose to
                // a concurrent completion, which returns false.
                if (updater.casValue(this, null, doneValue)) {
                    FutureBase.complete(this);
                    return true;
                } else {
                    return false;
                }
            } else {
                FutureBase.SetFuture setFuture = new FutureBase.SetFuture<>(this, future);
                boolean updated = updater.casValue(this, null, setFuture);
                if (updated) {
                    Object failure;
                    try {
                        future.addListener(setFuture, DirectExecutor.INSTANCE);
                    } catch (Throwable listenerError) {
                        // If addListener throws, the placeholder is swapped for a failure, and
                        // NO_CAUSE is used if even building the FailureCell throws. The CAS
                        // expects setFuture, so a concurrent completion is left in place.
                        try {
                            failure = new FailureCell(listenerError);
                        } catch (Throwable creationError) {
                            failure = FailureCell.NO_CAUSE;
                        }

                        updater.casValue(this, setFuture, failure);
                    }

                    return true;
                } else {
                    // Another value was set first; a cancellation is forwarded below.
                    currentValue = this.value;
                }
            }
        }
        // If this future was cancelled first, future.cancel receives the Cancellation's cause
        // field as its mayInterruptIfRunning argument; any other existing value simply returns
        // false.
        if (currentValue instanceof FutureBase.Cancellation) {
            future.cancel(((FutureBase.Cancellation) currentValue).cause);
        }

        return false;
    }

    public final boolean set(V newValue) {
        Object valueToSet = newValue == null ? FutureBase.NULL_SENTINEL : newValue;
        boolean updated = updater.casValue(this, null, valueToSet);
        if (updated) {
            FutureBase.complete(this);
            return true;
        } else {
            return false;
        }
    }
}
