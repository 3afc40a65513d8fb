/*
 * Starts the new-user location screen with an init config that carries a title and a bottom button
 * whose action is a deep link. The test reads the fragment's root LinearLayout by child position:
 * child 0 is the title TextView and child 1 is the button. Clicking the button should start
 * DeepLinkRouter in the host activity, with the deep link's URI as an extra.
 */
package com.zomato.library.locations

import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationInitConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewUserLocationTest {

    @Test
    fun theBottomButtonRunsItsActionInTheHostScreen() {
        // The click action is a deeplink ActionItemData, and its URI is what the router should
        // receive.
        val button = ButtonData(text = "Explore restaurants", clickAction = ActionItemData("deeplink", "zomato://menu?res_id=18"))
        // The config is the only extra; the intent names no component because buildActivity
        // supplies the activity class.
        val intent = Intent().putExtra(NewUserLocationFragment.KEY_INIT_CONFIG,
            NewUserLocationInitConfig(source = "onboarding", title = "Where should we deliver?", bottomButton = button))
        val activity = Robolectric.buildActivity(NewUserLocationActivity::class.java, intent).setup().get()
        val page = (activity.supportFragmentManager.fragments.single() as NewUserLocationFragment).requireView() as LinearLayout
        assertEquals("Where should we deliver?", (page.getChildAt(0) as TextView).text.toString())

        (page.getChildAt(1) as Button).performClick()

        // Only the next started activity is inspected, so the click must start exactly this router
        // intent first.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, next.component?.className)
        assertEquals("zomato://menu?res_id=18", next.getStringExtra(DeepLinkRouter.EXTRA_URI))
    }
}
