/*
 * setForegroundAsync does not block. It creates a WorkCompleter, queues a ForegroundWorkRunner
 * holding this launcher, the completer, the id, the info and the context on the executor, and
 * returns the completer. The runner gets this launcher, through which the public workSpecStore and
 * foregroundProcessor are reachable, so when the future completes depends on that runner.
 */
package worker;

import android.content.Context;
import androidx.work.ForegroundInfo;
import androidx.work.impl.foreground.ForegroundProcessor;
import com.google.common.util.concurrent.ListenableFuture;
import concurrent.future.WorkCompleter;
import data.WorkSpecStore;
import java.util.UUID;
import java.util.concurrent.Executor;

/** Moves work items to the foreground on its executor; the future tells how it went. */
public final class WorkLauncher {
    public final WorkSpecStore workSpecStore;
    public final ForegroundProcessor foregroundProcessor;
    private final Executor executor;

    public WorkLauncher(WorkSpecStore workSpecStore, ForegroundProcessor foregroundProcessor, Executor executor) {
        this.workSpecStore = workSpecStore;
        this.foregroundProcessor = foregroundProcessor;
        this.executor = executor;
    }

    public ListenableFuture<Void> setForegroundAsync(Context context, UUID id, ForegroundInfo info) {
        WorkCompleter<Void> completer = new WorkCompleter<>();
        executor.execute(new ForegroundWorkRunner(this, completer, id, info, context));
        return completer;
    }
}
