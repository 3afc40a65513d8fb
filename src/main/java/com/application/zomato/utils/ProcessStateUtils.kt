package com.application.zomato.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * What the system reports about this app's process.
 */
object ProcessStateUtils {

    /** True when the system ranks this process as foreground. */
    @JvmStatic
    fun isProcessInForeground(context: Context): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    /** This process's entry among the running app processes, or null when it is not listed. */
    @JvmStatic
    fun getProcessInfo(context: Context): ActivityManager.RunningAppProcessInfo? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        return manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }
    }
}
