/*
 * Shows the card tokenisation opt-in bottom sheet with a full-page opt-in whose "Secure my card"
 * button carries a tokenise action for one card. The test taps the button by its text and waits
 * for the tagged alert to fill. It then checks that the message names the card and that the server
 * received the tokenise POST. The server starts before each test and stops after it.
 */
package payments.zomato.paymentkit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.tokenisation.CardTokenisationData
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.tokenisation.TokenisationButtonData
import payments.zomato.paymentkit.tokenisation.TokenisationClickAction
import payments.zomato.paymentkit.tokenisation.TokenisationInitData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CardTokenisationTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0, File("stubs/server/data"))
        // The URL is set before the test body builds anything that talks to the server.
        System.setProperty("app.api.base_url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Depth-first search that returns the first TextView whose text equals `text` exactly, or null
     * if there is none.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun secureMyCardTokenisesTheCardOnTheServer() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before `setup()` runs `onCreate`, so the Material bottom sheet inflates
        // under a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val pageData = FullPageOptInData("Secure your card", "Save it as a token",
                TokenisationButtonData("Secure my card", TokenisationClickAction("tokenise", CardTokenisationData("trk1", "card_4242"))))
        val sheet = TokenisationOptInBottomSheetFragment.newInstance(TokenisationInitData("order9", "checkout", pageData))
        sheet.show(activity.supportFragmentManager, "tokenise")
        // `show` commits a fragment transaction, and this idle runs it so the sheet's view exists.
        ShadowLooper.idleMainLooper()
        // `!!` fails the test if no view shows the button text.
        findText(sheet.requireView(), "Secure my card")!!.performClick()
        val alert = sheet.requireView().findViewWithTag<TextView>(TokenisationOptInBottomSheetFragment.TAG_ALERT)
        // Polls for up to 100 rounds of 50ms until the alert has any text; the exact message is
        // checked after.
        for (attempt in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (alert.text.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals("Your card card_4242 is secured", alert.text.toString())
        assertTrue(server.requests.contains("POST v2/payments/tokenise_card"))
    }
}
