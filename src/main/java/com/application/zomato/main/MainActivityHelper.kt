package com.application.zomato.main

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.application.zomato.user.usermanager.UserManager
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingEvent
import com.zomato.commons.helpers.BasePreferencesManager
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Work the main screen does around its start and around a login: [taskQueue] runs tasks one
 * after another on the main thread once it is idle, [taskRunner] runs work in the background.
 */
class MainActivityHelper(activity: Activity) {

    private val activityRef = WeakReference(activity)

    val taskQueue = TaskQueue()

    val taskRunner: Executor = backgroundExecutor

    /**
     * Runs queued tasks in order, each in its own main-thread message, so the screen can draw in
     * between.
     */
    class TaskQueue {
        private val handler = Handler(Looper.getMainLooper())
        private val tasks = ArrayDeque<Runnable>()
        private var isRunning = false

        fun enqueue(task: Runnable) {
            tasks.addLast(task)
            if (!isRunning) scheduleNext()
        }

        private fun scheduleNext() {
            val next = tasks.removeFirstOrNull()
            if (next == null) {
                isRunning = false
                return
            }
            isRunning = true
            handler.post {
                try {
                    next.run()
                } finally {
                    scheduleNext()
                }
            }
        }
    }

    /**
     * Start-up task of the main screen: counts and tracks the app open.
     */
    fun trackAppOpen() {
        val count = BasePreferencesManager.getInt(PREF_APP_OPEN_COUNT, 0) + 1
        BasePreferencesManager.putInt(count, PREF_APP_OPEN_COUNT)
        val screen = activityRef.get()?.javaClass?.simpleName.orEmpty()
        Jumbo.sendEvent(TrackingEvent.create("app_open", "$screen:$count"), "")
    }

    /**
     * After a login the user's details are fetched again.
     */
    fun onUserLoggedIn() {
        UserManager.syncUserData(true)
        Jumbo.sendEvent(TrackingEvent.create("user_logged_in", activityRef.get()?.javaClass?.simpleName.orEmpty()), "")
    }

    companion object {
        private const val PREF_APP_OPEN_COUNT = "main_app_open_count"
        private val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}
