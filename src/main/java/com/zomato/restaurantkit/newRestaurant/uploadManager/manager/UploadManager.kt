package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

import com.zomato.android.zcommons.uploadManager.UploadManagerListener
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.UploadEntry
import com.zomato.zdatakit.userModals.UploadObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app-wide photo upload manager; screens register to hear about their uploads.
 */
class UploadManager private constructor() {

    private val listeners = CopyOnWriteArrayList<UploadManagerListener>()

    /** The uploads started and not yet sent, and the stored uploads waiting to be sent. */
    val pendingUploads = CopyOnWriteArrayList<UploadObject>()
    val savedEntries = CopyOnWriteArrayList<UploadEntry>()

    /**
     * Queues [uploads] of restaurant [resId] ([resName]) from [source].
     */
    fun startUpload(resId: Int, resName: String?, source: String, uploads: List<UploadObject>) {
        uploads.forEach {
            it.resId = resId
            it.resName = resName
        }
        pendingUploads.addAll(uploads)
    }

    fun save(entry: UploadEntry) {
        savedEntries.add(entry)
    }

    fun addListener(listener: UploadManagerListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeCallback(listener: UploadManagerListener) {
        listeners.remove(listener)
    }

    companion object {
        @Volatile
        private var instance: UploadManager? = null

        /**
         * One upload per photo for restaurant [resId] ([resName]), with [requestCode]; null without photos.
         * [reviewId] is the review the photos belong to, -1 for none.
         */
        @JvmStatic
        fun createUploadObjects(photos: List<Photo>?, resId: Int, resName: String?, requestCode: Int, reviewId: Int): ArrayList<UploadObject>? {
            if (photos.isNullOrEmpty()) return null
            return photos.mapTo(ArrayList()) { photo ->
                UploadObject().apply {
                    setImageUri(photo.imageUri)
                    this.resId = resId
                    this.resName = resName
                    this.requestCode = requestCode
                    revId = reviewId
                    timeStamp = System.currentTimeMillis() / 1000L
                }
            }
        }

        @JvmStatic
        fun getInstance(): UploadManager =
            instance ?: synchronized(this) { instance ?: UploadManager().also { instance = it } }
    }
}
