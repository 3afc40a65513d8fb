package com.zomato.android.zmediakit.photos.photos

import android.app.Activity
import android.content.Intent
import com.zomato.android.zmediakit.photos.photos.model.Photo

/**
 * Helpers of the photo picker.
 */
object MediaUtils {

    /**
     * Closes [activity] with [photos] as its result ("selected_photos").
     */
    @JvmStatic
    fun finishWithSelectedPhotos(photos: ArrayList<Photo>, activity: Activity) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("selected_photos", photos))
        activity.finish()
    }
}
