/*
 * Opens the gifting screen with a recipient and phone number, types a message and checks that
 * proceed is enabled only with a message and that the activity finishes returning the gift data
 * with message and number.
 */
package com.daldelia.quickdelivery.ui.screens

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingActivity
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingFragment
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GiftingTest {

    @Test
    fun theWrittenMessageGoesBackWithTheGift() {
        val intent = Intent().putExtra(GiftingActivity.EXTRA_RECIPIENT, "Asha")
            .putExtra(GiftingFragment.GIFTING_DATA_KEY, GiftingData(GiftingData.ContactData("9800000001")))
        val activity = Robolectric.buildActivity(GiftingActivity::class.java, intent).setup().get()
        // The fragment's root is a LinearLayout with the message field first and the proceed
        // button second.
        val page = (activity.supportFragmentManager.fragments.single() as GiftingFragment).requireView() as LinearLayout
        val message = page.getChildAt(0) as EditText
        val proceed = page.getChildAt(1) as Button
        // Proceed stays disabled while the message is empty.
        assertFalse(proceed.isEnabled)

        message.setText("Happy birthday!")
        // Typing enables proceed without a looper pass.
        assertTrue(proceed.isEnabled)
        proceed.performClick()

        assertTrue(activity.isFinishing)
        // The result code tells the caller the gift was applied.
        assertEquals(GiftingFragment.RESULT_GIFT_APPLIED, shadowOf(activity).resultCode)
        // getSerializableExtra(String) is deprecated on newer API levels but still used here.
        @Suppress("DEPRECATION")
        val gift = shadowOf(activity).resultIntent.getSerializableExtra(GiftingFragment.GIFTING_DATA_KEY) as GiftingData
        // The returned data carries the typed message alongside the original number.
        assertEquals("Happy birthday!", gift.messagaData?.message)
        assertEquals("9800000001", gift.contactData?.phoneNumber)
    }
}
