/*
 * Checks when the contact update fragment enables its submit button. The fragment is hosted in a
 * bare FragmentActivity, and each setText on the phone or country code field runs the watcher,
 * which sets submit on or off. The cases cover the length rule under +91, a number equal to the
 * profile's, and the length range for other codes.
 */
package com.application.zomato.login

import androidx.fragment.app.FragmentActivity
import com.application.zomato.user.usermanager.UserManager
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneTextWatcherTest {

    @Test
    fun aNumberTheWatcherRefusesKeepsSubmitOffAndAValidOneTurnsItOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = UpdateContact2FAFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // commitNow runs the fragment up to its view synchronously, so binding is already set
        // here.
        val binding = fragment.binding!!

        // With +91 a number needs exactly ten digits.
        binding.phoneInput.setText("98765")
        assertFalse(binding.submitButton.isEnabled)
        binding.phoneInput.setText("9876543210")
        assertTrue(binding.submitButton.isEnabled)

        // The number already on the profile is no change.
        fragment.getViewModel().profileData = UserManager.UserDetails(name = "", phone = "9876543210")
        binding.phoneInput.setText("9876543210")
        assertFalse(binding.submitButton.isEnabled)

        // Other country codes take 7 to 15 characters of a phone number.
        binding.countryCodeInput.setText("+1")
        binding.phoneInput.setText("555123")
        assertFalse(binding.submitButton.isEnabled)
        binding.phoneInput.setText("5551234")
        assertTrue(binding.submitButton.isEnabled)
    }
}
