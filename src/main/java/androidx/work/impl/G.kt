/*
 * Replaces a stored WorkManager work spec while keeping its id. E's update branch calls it after
 * its own checks. Validation runs first; then schedulers cancel the id unless the processor
 * reports it enqueued. F runs inside one database transaction, and rescheduling happens only after
 * the commit.
 */
package androidx.work.impl

import androidx.work.Configuration

object G {
    /**
     * Replaces the stored work spec with [workSpec], which must keep the stored spec's type.
     */
    @JvmStatic
    fun a(
        processor: Processor,
        database: WorkDatabase,
        configuration: Configuration,
        schedulers: List<Scheduler>,
        workSpec: androidx.work.impl.model.WorkSpec,
        tags: Set<String>
    ) {
        val workSpecDao = database.workSpecDao()
        val id = workSpec.id
        // A missing id throws IllegalArgumentException, which E turns into a FAILURE state.
        val oldWorkSpec = workSpecDao.getWorkSpec(id)
            ?: throw IllegalArgumentException("Worker with " + id + " doesn't exist")
        // Finished work (succeeded, failed or cancelled) is left untouched, and the call returns
        // normally.
        if (oldWorkSpec.state.isFinished) {
            return
        }
        // xor is true when exactly one spec is periodic. For example, stored periodic with a new
        // one-time spec throws with "Periodic Worker to OneTime Worker".
        if (oldWorkSpec.isPeriodic xor workSpec.isPeriodic) {
            val type: (androidx.work.impl.model.WorkSpec) -> String = { spec -> if (spec.isPeriodic) "Periodic" else "OneTime" }
            throw UnsupportedOperationException("Can't update " + type(oldWorkSpec) + " Worker to " + type(workSpec)
                    + " Worker. Update operation must preserve worker's type.")
        }
        val isEnqueued = processor.isEnqueued(id)
        if (!isEnqueued) {
            for (scheduler in schedulers) {
                scheduler.cancel(id)
            }
        }
        val body = F(database, oldWorkSpec, workSpec, schedulers, id, tags, isEnqueued)
        // If body.run() throws, endTransaction runs without setTransactionSuccessful, so nothing
        // commits and the exception propagates.
        database.beginTransaction()
        try {
            body.run()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        if (!isEnqueued) {
            // This runs after endTransaction, so the schedulers read the committed rows.
            Schedulers.schedule(configuration, database, schedulers)
        }
    }
}
