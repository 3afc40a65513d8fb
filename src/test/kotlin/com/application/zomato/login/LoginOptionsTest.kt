/*
 * Drives the login screen: it opens the activity from its login intent, reads the sign-in buttons
 * by label, and clicks Google and then Facebook. Each click must show its own toast and post a
 * failed event to the shared login LiveData. The activity must stay open with a cancelled result.
 */
package com.application.zomato.login

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.children
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginOptionsTest {

    @Test
    fun aSignInAttemptEndsAsNotSignedIn() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java, ZomatoActivity.createLoginIntent(context, "test")).setup().get()
        // Only the direct Button children of the content view's first LinearLayout are read.
        // Keying them by label makes the set check fail on a renamed, missing or extra button.
        val buttons = (activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout)
            .children.filterIsInstance<Button>().associateBy { it.text.toString() }
        assertEquals(setOf("Continue with Google", "Continue with Facebook", "Continue with Email"), buttons.keys)

        buttons.getValue("Continue with Google").performClick()
        // The toast and the LiveData update are posted work, so the main looper is idled before
        // either is read.
        ShadowLooper.idleMainLooper()
        assertEquals(context.getString(R.string.google_login_unavailable), ShadowToast.getTextOfLatestToast())
        assertFalse(LoginEvents.loginLiveData.value!!.isSuccess)
        // The LiveData is shared state, and clearing it here lets the Facebook check read only the
        // event its own click posts.
        LoginEvents.loginLiveData.value = null

        buttons.getValue("Continue with Facebook").performClick()
        ShadowLooper.idleMainLooper()
        val event = LoginEvents.loginLiveData.value!!
        assertFalse(event.isSuccess)
        assertEquals(context.getString(R.string.login_not_available), ShadowToast.getTextOfLatestToast())

        assertFalse(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
