package com.zomato.library.mediakit.photos.photos.view

import androidx.lifecycle.MutableLiveData
import android.os.Bundle
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource

/**
 * The picked photos being previewed, where the picker was opened from, and its extras.
 */
class MediaPreviewViewModel(val source: SelectMediaSource?, val bundle: Bundle, var view: MediaPreviewView?, val photoModel: PhotoModel) {

    class PhotoModel(private val photos: ArrayList<Photo>) {
        fun getPhotos(): ArrayList<Photo> = photos
    }

    /** The action button's text: how many photos it uses. */
    /** The photo shown, by its place in the list. */
    val currentPosition = MutableLiveData(0)
    val buttonText = MutableLiveData("Use ${photoModel.getPhotos().size} photos")
}
