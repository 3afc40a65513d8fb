// Stand-in for WorkManager's update-body lambda under its R8 name (work-runtime holds it only as a private lambda): writes
// the new spec over the stored one, keeping its state, attempts, enqueue time and period count, one generation up.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkTagDao;
import java.util.List;
import java.util.Set;

public final class F implements Runnable {
    private final WorkDatabase database;
    private final WorkSpec oldWorkSpec;
    private final WorkSpec newWorkSpec;
    private final List<Scheduler> schedulers;
    private final String id;
    private final Set<String> tags;
    private final boolean isEnqueued;

    public F(WorkDatabase database, WorkSpec oldWorkSpec, WorkSpec newWorkSpec, List<Scheduler> schedulers, String id,
            Set<String> tags, boolean isEnqueued) {
        this.database = database;
        this.oldWorkSpec = oldWorkSpec;
        this.newWorkSpec = newWorkSpec;
        this.schedulers = schedulers;
        this.id = id;
        this.tags = tags;
        this.isEnqueued = isEnqueued;
    }

    @Override
    public void run() {
        WorkSpecDao workSpecDao = database.workSpecDao();
        WorkTagDao workTagDao = database.workTagDao();
        WorkSpec n = newWorkSpec;
        WorkSpec updated = new WorkSpec(n.id, oldWorkSpec.state, n.workerClassName, n.inputMergerClassName, n.input,
                n.output, n.initialDelay, n.intervalDuration, n.flexDuration, n.constraints, oldWorkSpec.runAttemptCount,
                n.backoffPolicy, n.backoffDelayDuration, oldWorkSpec.lastEnqueueTime, n.minimumRetentionDuration,
                n.scheduleRequestedAt, n.expedited, n.outOfQuotaPolicy, oldWorkSpec.getPeriodCount(),
                oldWorkSpec.getGeneration() + 1, n.getNextScheduleTimeOverride(), n.getNextScheduleTimeOverrideGeneration(),
                n.getStopReason());
        // schedulers goes unused here, and the spec is stored as built; WorkManager's update step
        // first passes it through wrapInWorkerWrapperIfNeeded(schedulers, spec).
        workSpecDao.updateWorkSpec(updated);
        workTagDao.deleteByWorkSpecId(id);
        workTagDao.insertTags(id, tags);
        if (!isEnqueued) {
            workSpecDao.markWorkSpecScheduled(id, WorkSpec.SCHEDULE_NOT_REQUESTED_YET);
            database.workProgressDao().delete(id);
        }
    }
}
