/*
 * Shows a CalvizoDialogFragment with a minimal popup and checks that after the activity is
 * recreated the restored fragment, lacking its data, removes itself.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CalvizoDialogFragmentTest {

    @Test
    fun aPopupRecreatedWithoutItsDataGoesAway() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Only the title text is set; every other field is null or false.
        val popup = CalvizoPopupData(null, CalvizoPopupData.PopupTextObject("Allow contacts"), null, null, false, false)
        CalvizoDialogFragment.show(BottomShowcaseData(popup), controller.get().supportFragmentManager, "popup")
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // recreate destroys the activity and restores its fragments from saved state, without the
        // data passed to show.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        // The restored popup must have removed itself instead of staying with nothing to show.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("popup"))
    }
}
