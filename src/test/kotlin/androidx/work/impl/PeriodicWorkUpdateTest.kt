/*
 * Builds a WorkManagerImpl whose executors all run work on the calling thread, so enqueues and
 * database writes finish before the next statement. The update helper runs E for a unique name,
 * with a callback that flags a fresh enqueue, and otherwise waits on the operation's result. The
 * first test enqueues periodic work, updates it, and reads the stored spec under the first
 * request's id. The second covers a name nobody holds and a name held by one-time work.
 */
package androidx.work.impl

import android.content.Context
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.SystemClock
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * The UPDATE path of unique periodic work (E 0 with G): the stored work keeps its id and takes the new request's
 * constraints and tags; a name held by one-time work is not updated.
 */
@RunWith(RobolectricTestRunner::class)
class PeriodicWorkUpdateTest {

    /**
     * A request needs a Worker class, and this one returns success at once.
     */
    class RefreshWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result = Result.success()
    }

    private lateinit var workManager: WorkManagerImpl

    @Before
    fun createWorkManager() {
        val context: Context = RuntimeEnvironment.getApplication()
        // One direct executor serves as the executor, the task executor and the database executor,
        // so no background thread is involved.
        val direct = Executor { it.run() }
        val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build()
        val taskExecutor = WorkManagerTaskExecutor(direct)
        val database = WorkDatabase.create(context, direct, SystemClock(), true)
        workManager = WorkManagerImpl(context, configuration, taskExecutor, database, emptyList(),
            Processor(context, configuration, taskExecutor, database), Trackers(context, taskExecutor))
    }

    /**
     * Each request repeats hourly and carries exactly one tag, so tag replacement can be checked
     * by name.
     */
    private fun periodic(constraints: Constraints, tag: String) =
        PeriodicWorkRequest.Builder(RefreshWorker::class.java, 1, TimeUnit.HOURS)
            .setConstraints(constraints).addTag(tag).build()

    /** Runs the update of [name] to [request]: the failure it reports (null on success) and whether it enqueued anew. */
    private fun update(name: String, request: androidx.work.WorkRequest): Pair<Throwable?, Boolean> {
        val operation = OperationImpl()
        var enqueuedNew = false
        // The lambda is the only thing that sets enqueuedNew.
        E(workManager, name, operation, { enqueuedNew = true }, request, 0).run()
        // When the callback fired, the operation is not awaited and no failure is reported.
        if (enqueuedNew) return null to true
        // A failed operation surfaces as an ExecutionException whose cause is returned. A
        // TimeoutException after 5 seconds is not caught and fails the test.
        val failure = try {
            operation.result.get(5, TimeUnit.SECONDS)
            null
        } catch (e: ExecutionException) {
            e.cause
        }
        return failure to false
    }

    @Test
    fun updateKeepsTheIdAndTakesTheNewConstraintsAndTags() {
        val first = periodic(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build(), "v1")
        // KEEP under a name not yet used simply stores the first request.
        workManager.enqueueUniquePeriodicWork("app_update", ExistingPeriodicWorkPolicy.KEEP, first).result.get()

        val second = periodic(
            Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).setRequiresCharging(true).build(), "v2")
        val (failure, enqueuedNew) = update("app_update", second)

        assertEquals(null, failure)
        assertFalse(enqueuedNew)
        // The spec is looked up by the first request's id, so finding it shows the id survived.
        // The !! fails the test if it is gone.
        val spec = workManager.workDatabase.workSpecDao().getWorkSpec(first.stringId)!!
        assertEquals(NetworkType.UNMETERED, spec.constraints.requiredNetworkType)
        assertTrue(spec.constraints.requiresCharging())
        // A single update is expected to leave the generation at 1.
        assertEquals(1, spec.generation)
        val tags = workManager.workDatabase.workTagDao().getTagsForWorkSpecId(first.stringId)
        assertTrue("v2" in tags)
        // The old tag must be gone, so tags are replaced rather than merged.
        assertFalse("v1" in tags)
    }

    @Test
    fun unknownNameEnqueuesNewAndOneTimeWorkIsNotUpdated() {
        // .second is enqueuedNew: an unknown name must take the fresh-enqueue path.
        assertTrue(update("nothing_yet", periodic(Constraints.NONE, "v1")).second)

        val oneTime = OneTimeWorkRequest.Builder(RefreshWorker::class.java).build()
        workManager.enqueueUniqueWork("one_time", androidx.work.ExistingWorkPolicy.KEEP, oneTime).result.get()
        val (failure, enqueuedNew) = update("one_time", periodic(Constraints.NONE, "v1"))

        // The failure is the cause unwrapped from the operation's ExecutionException.
        assertTrue(failure is UnsupportedOperationException)
        assertFalse(enqueuedNew)
    }
}
