/*
 * Covers two click paths on AboutUsActivity under Robolectric. Tapping the Privacy Policy row must
 * start WebViewActivity, with a URL built from the base URL property and the row's title. A
 * PaymentsPopupPresenter dialog shown over that activity must hand its positive action to the
 * listener exactly once and close.
 */
package com.application.zomato.activities

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.popup.PaymentsPopupPresenter
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data

@RunWith(RobolectricTestRunner::class)
class ClickDispatchListenerTest {

    private fun aboutPage(): AboutUsActivity {
        // The property is set before the activity is built, and the expected URL in the first test
        // is this value plus "privacy".
        System.setProperty("app.api.base_url", "http://127.0.0.1:9/")
        return Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
    }

    @Test
    fun aboutPageRowOpensItsPageInTheWebView() {
        val activity = aboutPage()
        // The content view's first child is assumed to be a LinearLayout of TextViews; any other
        // child type fails the cast.
        val rows = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        // first throws NoSuchElementException if no row shows that text.
        val privacy = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == "Privacy Policy" }
        privacy.performClick()
        // nextStartedActivity removes the intent it returns, so each started activity is seen only
        // once.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("http://127.0.0.1:9/privacy", started.getStringExtra(WebViewActivity.KEY_URL))
        assertEquals("Privacy Policy", started.getStringExtra(WebViewActivity.KEY_TITLE))
    }

    @Test
    fun paymentsPopupPositiveButtonRunsItsActionAndCloses() {
        val handled = mutableListOf<ActionItemData?>()
        val action = ActionItemData("open_wallet", null)
        val dialog = PaymentsPopupPresenter(object : PaymentsPopupPresenter.Listener {
            override fun handleAction(action: ActionItemData?) {
                handled.add(action)
            }
        }).show(aboutPage(), PaymentsPopupType1Data(title = "Pay", positiveButton = ButtonData("Pay now"), positiveAction = action))
        // The looper is idled so the dialog's pending show work runs before the button is clicked.
        ShadowLooper.idleMainLooper()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A second idle lets any work posted by the click, such as the dismissal, finish before
        // the assertions.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(action), handled)
        assertEquals(false, dialog.isShowing)
    }
}
