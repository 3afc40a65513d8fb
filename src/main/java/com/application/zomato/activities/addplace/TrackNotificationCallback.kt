/*
 * Retrofit callback that ends a notification-tracking job once its request completes, telling the
 * job scheduler whether to retry. `job` must be a TrackNotificationJob and `jobParameters` a
 * JobParameters. A failure asks for a retry unless the call is null or was canceled. A response
 * counts as success only with a non-null body reporting success, and anything else is retried.
 */
package com.application.zomato.activities.addplace

import android.app.job.JobParameters
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zomato.notifications.notification.data.GenericResponse
import com.zomato.notifications.services.track.TrackAction
import com.zomato.notifications.services.track.TrackNotificationJob
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrackNotificationCallback(var job:Any?=null,var jobParameters:Any?=null,var action:Serializable?=null,var payload:Any?=null) : Callback<GenericResponse>
{
    override fun onFailure(call: Call<GenericResponse>?, throwable: Throwable) {
        var should_retry = false
        should_retry = call != null && !call.isCanceled

        (job as TrackNotificationJob).jobFinished(jobParameters as JobParameters?, should_retry)
    }

    override fun onResponse(call: Call<GenericResponse>?, response: Response<GenericResponse>?) {
        var is_success = false
        val body = response?.body()
        if (response != null && body != null) {
            is_success = body.isSuccess()
        }
        val jobService = job as TrackNotificationJob
        if (is_success) {
            // A tracked click refreshes the notification count
            if (TrackAction.ACTION_CLICKED.getAction() == action as String? && payload as Map<*, *>? != null) {
                // Receivers must register for this exact action string to hear the count refresh.
                val intent = Intent("intent-filter-notification-count")
                LocalBroadcastManager.getInstance(jobService).sendBroadcast(intent)
            }
        }

        jobService.jobFinished(jobParameters as JobParameters?, !is_success)
    }
}
