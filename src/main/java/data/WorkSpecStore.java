/*
 * Keeps WorkSpecs in a concurrent map keyed by id, so threads need no extra locking; a put with an
 * existing id replaces the earlier spec.
 */
package data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import work.WorkSpec;

/** The known work items, by id. */
public final class WorkSpecStore {
    private final Map<String, WorkSpec> specs = new ConcurrentHashMap<>();

    public void put(WorkSpec spec) {
        specs.put(spec.id, spec);
    }

    /** Returns null for an unknown id. */
    public WorkSpec getWorkSpec(String id) {
        return specs.get(id);
    }
}
