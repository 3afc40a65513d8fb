/*
 * Shows the alternatives bottom sheet, recreates the activity, then taps an option in the restored
 * sheet and checks that the tap still closes it.
 */
package com.daldelia.quickdelivery.ui.screens

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheet
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AlternativesTest {

    @Test
    fun anAlternativeChosenAfterTheSheetIsRecreatedClosesIt() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The options travel in the arguments, which survive recreation.
        AlternativesBottomSheet().apply { arguments = bundleOf(AlternativesBottomSheet.ARG_ALTERNATIVES to arrayListOf("Oat milk")) }
            .show(controller.get().supportFragmentManager, "alternatives")
        ShadowLooper.idleMainLooper()
        // Recreation replaces the sheet instance, so the old reference is not used afterwards.
        controller.recreate()
        ShadowLooper.idleMainLooper()

        val fragments = controller.get().supportFragmentManager
        // Looked up again by tag to get the restored instance.
        val sheet = fragments.findFragmentByTag("alternatives") as AlternativesBottomSheet
        val found = ArrayList<View>()
        sheet.requireView().findViewsWithText(found, "Oat milk", View.FIND_VIEWS_WITH_TEXT)
        // single() requires exactly one view showing "Oat milk".
        found.single().performClick()
        ShadowLooper.idleMainLooper()
        // The tag lookup gives null once the restored sheet has dismissed itself.
        assertNull(fragments.findFragmentByTag("alternatives"))
    }
}
