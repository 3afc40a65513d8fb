package com.zomato.library.mediakit

import android.app.Activity
import android.content.Intent
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPreviewTest {

    @Test
    fun theButtonHandsTheReviewItsPhotos() {
        val photos = arrayListOf(Photo("content://photos/1"), Photo("content://photos/2"))
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaPreviewActivity::class.java)
            .putExtra("source", SelectMediaSource.WRITE_REVIEW_PHOTO_ROW).putExtra("photos", photos)
        val activity = Robolectric.buildActivity(MediaPreviewActivity::class.java, intent).setup().get()
        activity.binding.actionButton.button.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(photos, shadowOf(activity).resultIntent.getSerializableExtra("selected_photos"))
    }
}
