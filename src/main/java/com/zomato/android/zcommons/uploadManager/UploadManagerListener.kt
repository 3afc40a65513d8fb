package com.zomato.android.zcommons.uploadManager

/**
 * Told when the upload manager has no uploads left.
 */
interface UploadManagerListener {
    fun onUploadsCompleted()
}
