/*
 * Hosts the gift card order summary fragment with a "Pay" button that carries a deeplink, and taps
 * it. It checks two effects of the tap: `DeepLinkRouter` starts with the URL, and a click event
 * containing "ui_kit_click" reaches the local server's event list. Events arrive later than the
 * click, so that second check polls.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.jumbo2.JumboEventManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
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
class SnippetClickListenerTest {

    @Test
    fun theOrderSummaryButtonRunsItsDeeplinkThroughTheAppsHandlerAndIsTracked() {
        val server = StubServer.start(0, File("stubs/server/data"))
        try {
            System.setProperty("app.api.base_url", server.baseUrl())
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val button = ButtonData(text = "Pay", clickAction = ActionItemData("deeplink", "zomato://menu?res_id=18"))
            // The button travels to the fragment as a Serializable argument under `ARG_BUTTON`.
            val fragment = GiftCardOrderSummaryFragment().apply { arguments = Bundle().apply { putSerializable(GiftCardOrderSummaryFragment.ARG_BUTTON, button) } }
            // `commitNow` builds the fragment's view before the next line reads it.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

            ((fragment.requireView() as LinearLayout).getChildAt(1) as Button).performClick()

            val started = shadowOf(activity).nextStartedActivity
            assertEquals(DeepLinkRouter::class.java.name, started.component?.className)
            assertEquals("zomato://menu?res_id=18", started.getStringExtra(DeepLinkRouter.EXTRA_URI))
            var tracked = false
            // Each round drains the main looper, flushes queued events and sleeps 50ms, for up to
            // 100 rounds. Once `tracked` is true, `return@repeat` only skips the remaining bodies.
            repeat(100) {
                if (tracked) return@repeat
                ShadowLooper.idleMainLooper()
                JumboEventManager.getInstance().flush()
                Thread.sleep(50)
                // The event list is scanned under its own monitor because server requests may
                // still be arriving on other threads.
                tracked = synchronized(server.jumboEvents) { server.jumboEvents.any { it.toString().contains("ui_kit_click") } }
            }
            assertTrue("the tap was not tracked", tracked)
        } finally {
            server.stop()
        }
    }
}
