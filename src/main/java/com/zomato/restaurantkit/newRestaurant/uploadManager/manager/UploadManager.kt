package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

import com.zomato.android.zcommons.uploadManager.UploadManagerListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app-wide photo upload manager; screens register to hear about their uploads.
 */
class UploadManager private constructor() {

    private val listeners = CopyOnWriteArrayList<UploadManagerListener>()

    fun addListener(listener: UploadManagerListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeCallback(listener: UploadManagerListener) {
        listeners.remove(listener)
    }

    companion object {
        @Volatile
        private var instance: UploadManager? = null

        @JvmStatic
        fun getInstance(): UploadManager =
            instance ?: synchronized(this) { instance ?: UploadManager().also { instance = it } }
    }
}
