package com.zomato.library.mediakit.photos.photos.crop

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.impl.H

/**
 * Takes the result of the crop screen and hands it to the screen that asked for it, on the main thread.
 */
class CropController {

    private val handler = Handler(Looper.getMainLooper())

    private val _croppedPhoto = MutableLiveData<CropPhoto>()
    val croppedPhoto: LiveData<CropPhoto> = _croppedPhoto

    /** Called from any thread when cropping is done. */
    fun onCropFinished(cropPhoto: CropPhoto) {
        handler.post(H(9, this, cropPhoto))
    }

    fun onCropResult(cropPhoto: CropPhoto) {
        _croppedPhoto.value = cropPhoto
    }
}
