package com.library.zomato.ordering.common

import android.content.pm.ApplicationInfo
import com.zomato.ui.atomiclib.init.AtomicLibInit

object CommonLib {

    /**
     * An internal build is a debuggable one; before the app has set up the UI kit it is not.
     */
    @JvmStatic
    fun isInternalBuild(): Boolean {
        val provider = AtomicLibInit.provider ?: return false
        return provider.getApplicationContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
