/*
 * Pairs a fixed id with a state that can be changed in place; isFinished throws
 * NullPointerException while state is null.
 */
package work;

import androidx.work.WorkInfo;

/** A work item's id and state. */
public final class WorkSpec {
    public final String id;
    public WorkInfo.State state;

    public WorkSpec(String id, WorkInfo.State state) {
        this.id = id;
        this.state = state;
    }

    /** Succeeded, failed or cancelled. */
    public boolean isFinished() {
        return state.isFinished();
    }
}
