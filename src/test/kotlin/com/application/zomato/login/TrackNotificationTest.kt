/*
 * Runs the notification tracking job against a local stub server, whose address reaches the app
 * through a system property. runScheduledJob schedules the job, takes it back from the
 * JobScheduler and starts it by hand with rebuilt JobParameters. It then polls until the job
 * reports finished. A click with a notification id must be posted and send one count-refresh
 * broadcast, and a refused report must ask for a reschedule and send none.
 */
package com.application.zomato.login

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zomato.notifications.services.track.TrackAction
import com.zomato.notifications.services.track.TrackNotificationJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TrackNotificationTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0, File("stubs/server/data"))
        System.setProperty("app.api.base_url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Runs the job the app scheduled, as the system would once the network is up. */
    private fun runScheduledJob(payload: Map<String, String>): TrackNotificationJob {
        val context = RuntimeEnvironment.getApplication()
        TrackNotificationJob.schedule(context, TrackAction.ACTION_CLICKED, payload)
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // single() fails unless exactly one job is pending. cancelAll clears it so the next call
        // of this helper again finds exactly one.
        val info = scheduler.allPendingJobs.single()
        scheduler.cancelAll()
        val params = JobParameters::class.java.constructors.single { it.parameterCount == 13 }.newInstance(
            null, null, info.id, info.extras, null, null, 0, false, false, false, null, null, null
        ) as JobParameters
        val job = Robolectric.buildService(TrackNotificationJob::class.java).create().get()
        // onStartJob must return true. The loop then idles the main looper and sleeps up to 100
        // times 50 ms, about five seconds, waiting for the job to call jobFinished.
        assertTrue(job.onStartJob(params))
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (shadowOf(job).isJobFinished) return job
            Thread.sleep(50)
        }
        // On timeout the job is returned unfinished, and the caller's isJobFinished assertion
        // reports the failure.
        return job
    }

    @Test
    fun aClickIsPostedAndRefreshesTheCountAndARefusedOneIsRetried() {
        var countRefreshes = 0
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                countRefreshes++
            }
        }, IntentFilter("intent-filter-notification-count"))

        val tracked = runScheduledJob(mapOf("notification_id" to "42"))
        assertTrue(shadowOf(tracked).isJobFinished)
        assertFalse(shadowOf(tracked).isRescheduleNeeded)
        // LocalBroadcastManager delivers on the main looper, so it is idled before the count is
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals(1, countRefreshes)
        assertTrue(server.requests.contains("POST v2/notifications/track"))

        // The server refuses a report without a notification id: the job asks to be run again.
        val refused = runScheduledJob(mapOf("campaign" to "lunch"))
        assertTrue(shadowOf(refused).isJobFinished)
        assertTrue(shadowOf(refused).isRescheduleNeeded)
        // Still 1, so the refused report sent no refresh.
        assertEquals(1, countRefreshes)
    }
}
