/*
 * Moves a running work item into the foreground and reports the outcome through a completer. If
 * the completer is not cancelled, it looks up the item's WorkSpec, which must exist and not be
 * finished. It then records the ForegroundInfo in the tracker and starts the system foreground
 * service through an intent. The completer is then set to null. Any Throwable along the way is
 * passed to the completer instead.
 */
package worker;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import data.WorkSpecStore;
import concurrent.future.WorkCompleter;
import processing.ForegroundTracker;
import work.WorkSpec;

import java.util.UUID;

public final class ForegroundWorkRunner implements Runnable {

    public final Context mContext;
    public final UUID mWorkId;
    public final ForegroundInfo mForegroundInfo;
    public final WorkLauncher wrapper;
    public final WorkCompleter mCompleter;

    public ForegroundWorkRunner(
            WorkLauncher wrapper,
            WorkCompleter completer,
            UUID workId,
            ForegroundInfo foregroundInfo,
            Context context) {

        this.wrapper = wrapper;
        mCompleter = completer;
        mWorkId = workId;
        mForegroundInfo = foregroundInfo;
        mContext = context;
    }

    public void run() {
        try {
            // A cancelled completer only gets completed, without starting the foreground service
            if (!mCompleter.isCancelled()) {

                String workSpecId = mWorkId.toString();
                // The cast assumes the launcher holds a WorkSpecStore. If it does not, the
                // ClassCastException ends up in the completer.
                WorkSpecStore workSpecStore = (WorkSpecStore) wrapper.workSpecStore;

                WorkSpec workSpec = workSpecStore.getWorkSpec(workSpecId);
                // A missing or finished spec means the worker already returned its result, so
                // promoting it now is rejected.
                if (workSpec == null || workSpec.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete"
                            + " before a ListenableWorker"
                            + " signals completion of work by returning an"
                            + " instance of Result.");
                }
                ForegroundProcessor updater = wrapper.foregroundProcessor;
                ((ForegroundTracker)updater).startForeground(workSpecId,mForegroundInfo);
                Intent intent = SystemForegroundDispatcher.createStartForegroundIntent(mContext,workSpecId,mForegroundInfo);
                    mContext.startService(intent);

            }
            mCompleter.set(null);
        } catch (Throwable throwable) {
            // Catching Throwable sends every failure through the completer's future instead of the
            // thread running this Runnable.
            mCompleter.setException(throwable);
        }
    }
}
