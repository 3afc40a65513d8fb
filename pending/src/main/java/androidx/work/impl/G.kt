package androidx.work.impl

import androidx.work.Configuration

object G {
    /**
     * Replaces the stored work spec with [workSpec], which must keep the stored spec's type.
     */
    @JvmStatic
    fun a(
        processor: p,
        database: WorkDatabase,
        configuration: Configuration,
        schedulers: List<r>,
        workSpec: androidx.work.impl.model.r,
        tags: Set<String>
    ) {
        val workSpecDao = database.w()
        val id = workSpec.a
        val oldWorkSpec = workSpecDao.s(id)
            ?: throw IllegalArgumentException("Worker with " + id + " doesn't exist")
        // Finished work is left untouched, and the call returns without error.
        if (oldWorkSpec.b.isFinished) {
            return
        }
        // A type change in either direction throws before anything is written or unscheduled.
        if (oldWorkSpec.d() xor workSpec.d()) {
            val type: (androidx.work.impl.model.r) -> String = { spec -> if (spec.d()) "Periodic" else "OneTime" }
            throw UnsupportedOperationException("Can't update " + type(oldWorkSpec) + " Worker to " + type(workSpec)
                    + " Worker. Update operation must preserve worker's type.")
        }
        // isEnqueued decides both whether schedulers get b(id) before the write and whether t.b
        // runs after the transaction.
        val isEnqueued = processor.g(id)
        if (!isEnqueued) {
            for (scheduler in schedulers) {
                scheduler.b(id)
            }
        }
        val body = F(database, oldWorkSpec, workSpec, schedulers, id, tags, isEnqueued)
        // p() runs only if body completes. f() always runs, so a throw from body leaves p()
        // uncalled.
        database.c()
        try {
            body.run()
            database.p()
        } finally {
            database.f()
        }
        if (!isEnqueued) {
            t.b(configuration, database, schedulers)
        }
    }
}
