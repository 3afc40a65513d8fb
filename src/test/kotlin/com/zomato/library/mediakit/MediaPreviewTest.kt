/*
 * Checks two media screens through intents alone. The preview screen, opened from the review photo
 * row with two photos, should finish with RESULT_OK and return the same list. The photos page for
 * restaurant 18 should launch the media picker with the upload source and the restaurant id, and
 * should finish when its first child is clicked.
 */
package com.zomato.library.mediakit

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.library.mediakit.photos.photo.PhotosActivity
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
        // An ArrayList of photos is passed as a Serializable extra, and the test expects an equal
        // list back under selected_photos.
        val photos = arrayListOf(Photo("content://photos/1"), Photo("content://photos/2"))
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaPreviewActivity::class.java)
            .putExtra("source", SelectMediaSource.WRITE_REVIEW_PHOTO_ROW).putExtra("photos", photos)
        val activity = Robolectric.buildActivity(MediaPreviewActivity::class.java, intent).setup().get()
        activity.binding.actionButton.button.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // assertEquals compares the lists with equals(), so each Photo in the result must be equal
        // to the one sent.
        assertEquals(photos, shadowOf(activity).resultIntent.getSerializableExtra("selected_photos"))
    }

    @Test
    fun thePhotosPagePicksPhotosToUploadForItsRestaurantAndItsArrowGoesBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotosActivity::class.java).putExtra("res_id", 18)
        val activity = Robolectric.buildActivity(PhotosActivity::class.java, intent).setup().get()
        // The page is the first child of the content frame; its child 1 opens the picker and its
        // child 0 goes back.
        val page = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        page.getChildAt(1).performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(SelectMediaActivity::class.java.name, picker.component?.className)
        assertEquals(SelectMediaSource.PHOTO_UPLOAD, picker.getSerializableExtra("source"))
        // The default of 0 makes a missing res_id fail against the expected 18.
        assertEquals(18, picker.getIntExtra("res_id", 0))
        page.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }
}
