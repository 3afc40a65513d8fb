/*
 * Drives the write-review tag input and the soft keyboard through Robolectric's InputMethodManager
 * shadow. Clicking the tag layout focuses its single EditText and shows the keyboard. Pressing
 * Done on typed text adds a tag, and clicking the first chip's first child removes it. A click on
 * the fragment root then hides the keyboard once the looper runs.
 */
package com.zomato.library.mediakit

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WriteReviewTest {

    @Test
    fun typedTagsGoWithTheReviewAndATapAwayHidesTheKeyboard() {
        val activity = Robolectric.buildActivity(WriteReviewActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as WriteReviewFragment
        val tags = fragment.binding!!.tagInputLayout!!
        // Only direct children of the tag layout are searched, and exactly one of them must be an
        // EditText.
        val field = (0 until tags.childCount).map { tags.getChildAt(it) }.filterIsInstance<EditText>().single()
        val imm = shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)

        tags.performClick()
        assertTrue(field.hasFocus())
        assertTrue(imm.isSoftInputVisible)
        field.setText("Great biryani")
        // The IME Done action, not the text change, is what turns the typed text into a tag.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(listOf("Great biryani"), fragment.reviewTags)

        (tags.getChildAt(0) as LinearLayout).getChildAt(0).performClick()
        assertTrue(fragment.reviewTags.isEmpty())

        fragment.requireView().performClick()
        // Hiding the keyboard is posted to the main looper, so it only takes effect after idling.
        ShadowLooper.idleMainLooper()
        assertFalse(imm.isSoftInputVisible)
    }
}
