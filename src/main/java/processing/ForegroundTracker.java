/*
 * Implements WorkManager's ForegroundProcessor as a concurrent map from work spec id to
 * ForegroundInfo. Starting again for the same id replaces its info, and stopping an unknown id
 * does nothing.
 */
package processing;

import androidx.work.ForegroundInfo;
import androidx.work.impl.foreground.ForegroundProcessor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps which work items run in the foreground, with the notification each one shows. */
public final class ForegroundTracker implements ForegroundProcessor {
    public final Map<String, ForegroundInfo> foregroundWork = new ConcurrentHashMap<>();

    @Override
    public void startForeground(String workSpecId, ForegroundInfo info) {
        foregroundWork.put(workSpecId, info);
    }

    @Override
    public void stopForeground(String workSpecId) {
        foregroundWork.remove(workSpecId);
    }
}
