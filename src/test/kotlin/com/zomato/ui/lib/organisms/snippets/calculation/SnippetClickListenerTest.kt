/*
 * Taps a checkbox snippet whose action is a deeplink and checks that the tap starts
 * `DeepLinkRouter` with the URL in `EXTRA_URI`. The snippet is built on the application context
 * and never attached to a window, so the started activity is read from the application's shadow.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import com.application.zomato.routers.DeepLinkRouter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SnippetClickListenerTest {

    @Test
    fun aSnippetTapRunsItsDeeplinkThroughTheAppsHandler() {
        val app = RuntimeEnvironment.getApplication()
        val snippet = ZCheckboxType4Snippet(app)
        val url = "zomato://menu?res_id=18"
        snippet.setData(ZCheckboxType4Data(TextData("Add cutlery"), ActionItemData("deeplink", mapOf("url" to url))))

        snippet.performClick()

        // `nextStartedActivity` is null if nothing started, and the next line would then throw
        // instead of failing an assertion.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, started.component?.className)
        assertEquals(url, started.getStringExtra(DeepLinkRouter.EXTRA_URI))
    }
}
