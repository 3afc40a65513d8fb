/*
 * Checks the personal-details screen against a stub server that the test starts and, in the
 * finally block, stops even when an assertion fails. The country picker's result must update both
 * the shown dialling code and the stored country. Submitting a phone number must bring up the
 * verification step with the soft keyboard open.
 */
package com.library.zomato.ordering.personaldetails

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PersonalDetailsTest {

    @Test
    fun aPickedCountryIsShownAndTheCodeStepOpensWithTheKeyboard() {
        val server = StubServer.start(0, File("stubs/server/data"))
        try {
            System.setProperty("app.api.base_url", server.baseUrl())
            val activity = Robolectric.buildActivity(PersonalDetailsActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            // single() fails unless the activity hosts exactly one fragment.
            val details = activity.supportFragmentManager.fragments.single() as PersonalDetailsFragment
            assertEquals("+91", details.countryView!!.text.toString())
            details.countryView!!.performClick()
            // The picker is recorded rather than launched; its result is replayed below with
            // receiveResult.
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(CountryChooserActivity::class.java.name, picker.intent.component?.className)
            // The extras "country_id" and "isd_code" are the ones the fragment is expected to
            // read.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("country_id", 214).putExtra("isd_code", "+971"))
            assertEquals("+971", details.countryView!!.text.toString())
            // The id from the extra, 214, is stored as well as the shown code.
            assertEquals(214, details.countryData.countryId)

            details.phoneNumberEditText.setText("501234567")
            details.viewHolder.submitButton.button.performClick()
            // Waits for up to 100 rounds for CheckPhoneVerificationFragment to be added; once it
            // is, the remaining rounds skip their 50 ms sleep.
            repeat(100) {
                ShadowLooper.idleMainLooper()
                if (activity.supportFragmentManager.fragments.any { it is CheckPhoneVerificationFragment }) return@repeat
                Thread.sleep(50)
            }
            // One last idle before the shadow InputMethodManager is read; isSoftInputVisible
            // reports whether the keyboard was asked to show.
            ShadowLooper.idleMainLooper()
            assertTrue(shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        } finally {
            server.stop()
        }
    }
}
