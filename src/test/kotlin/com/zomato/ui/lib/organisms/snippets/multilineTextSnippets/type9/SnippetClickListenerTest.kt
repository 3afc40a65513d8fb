/*
 * Taps the left button of a text-button snippet. The button's click action must reach the listener
 * at once, and a click event naming both "ui_kit_click" and "ButtonData" must reach the local
 * server's event list. Event delivery is asynchronous, so the test polls for up to about 5
 * seconds.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import android.view.ContextThemeWrapper
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboEventManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonType6BottomContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SnippetClickListenerTest {

    @Test
    fun aLeftButtonTapIsTrackedThroughTheAppsHandlerAndItsDeeplinkGoesToTheListener() {
        val server = StubServer.start(0, File("stubs/server/data"))
        try {
            System.setProperty("app.api.base_url", server.baseUrl())
            // The app theme wraps the context so that themed attributes the snippet reads can
            // resolve.
            val view = TextButtonSnippetType6(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
            val deeplink = ActionItemData("deeplink", "zomato://menu?res_id=18")
            val received = mutableListOf<ActionItemData?>()
            // The listener is set before `setData`.
            view.listener = object : TextButtonSnippetType6.Listener {
                override fun onZTextButtonSnippetType6LeftButtonClicked(clickAction: ActionItemData?) {
                    received += clickAction
                }
            }
            view.setData(TextButtonSnippetDataType6(bottomContainer = TextButtonType6BottomContainer(ButtonData(text = "View menu", clickAction = deeplink))))

            view.leftButton.performClick()
            // The listener call happens synchronously inside `performClick`, with no looper idle
            // needed.
            assertEquals(listOf(deeplink), received)

            var tracked = false
            // Each round drains the main looper, flushes queued events and sleeps 50ms, for up to
            // 100 rounds. `return@repeat` skips the rest once the event has been seen.
            repeat(100) {
                if (tracked) return@repeat
                ShadowLooper.idleMainLooper()
                JumboEventManager.getInstance().flush()
                Thread.sleep(50)
                tracked = synchronized(server.jumboEvents) {
                    // Both substrings must appear in the same event.
                    server.jumboEvents.any { it.toString().contains("ui_kit_click") && it.toString().contains("ButtonData") }
                }
            }
            assertTrue("the tap was not tracked", tracked)
        } finally {
            server.stop()
        }
    }
}
