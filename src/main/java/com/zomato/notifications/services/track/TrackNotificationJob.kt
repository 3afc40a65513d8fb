/*
 * Runs one notification report as a scheduled job. schedule packs the payload and action into the
 * job's extras. The scheduler starts the job once a network is available. onStartJob unpacks the
 * extras and sends them through TrackNotificationService with a TrackNotificationCallback. Each
 * running call is kept by job id, so onStopJob can cancel it.
 */
package com.zomato.notifications.services.track

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import com.application.zomato.activities.addplace.TrackNotificationCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call

/**
 * Reports what the user did with a notification once the network is up; a failed report is
 * retried by the scheduler.
 */
class TrackNotificationJob : JobService() {

    private var call: Call<*>? = null
    /**
     * Running calls keyed by job id; onStopJob removes and cancels the one belonging to its job.
     */
    private val calls = HashMap<Int, Call<*>>()

    override fun onStartJob(params: JobParameters): Boolean {
        val extras = params.extras
        // Without an action the job ends at once with false, so nothing is sent and nothing is
        // retried.
        val action = extras.getString(KEY_ACTION) ?: return false
        // Every other extra becomes a payload entry in its string form; schedule only ever puts
        // strings there.
        val payload = extras.keySet().filter { it != KEY_ACTION }.associateWith { extras.get(it).toString() }
        val trackCall = RetrofitHelper.createService(TrackNotificationService::class.java, "Zomato").trackNotification(action, payload)
        call = trackCall
        calls[params.jobId] = trackCall
        // Returning true keeps the job running after this method returns, until jobFinished is
        // called for these params.
        trackCall.enqueue(TrackNotificationCallback(this, params, action, payload))
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        calls.remove(params.jobId)?.cancel()
        // true asks the scheduler to run the job again later.
        return true
    }

    companion object {
        private const val KEY_ACTION = "action"

        /**
         * Schedules one report of [action] for the notification described by [payload].
         */
        @JvmStatic
        fun schedule(context: Context, action: TrackAction, payload: Map<String, String>) {
            val extras = PersistableBundle().apply {
                payload.forEach { (key, value) -> putString(key, value) }
                // This is put after the payload, so a payload key "action" is overwritten here and
                // then dropped again in onStartJob.
                putString(KEY_ACTION, action.getAction())
            }
            // ACTION_CLICKED has ordinal 0, so its id is just payload.hashCode(). Scheduling the
            // same payload and action again reuses that id and replaces the pending job.
            val job = JobInfo.Builder(payload.hashCode() xor action.ordinal, ComponentName(context, TrackNotificationJob::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build()
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
        }
    }
}
