/*
 * The first test taps the right button of a text snippet. It checks that the action reaches the
 * listener and that a "ui_kit_click" event naming "ButtonData" reaches the local server. The
 * second test hosts `CardCVVFragment` for a card whose CVV details carry a consent popup and
 * drives its `ClickDispatcher` twice. With no CVV, the click must emit the popup and no payment
 * result. After a CVV is typed, it must produce exactly one result.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

import android.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboEventManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import payments.gateway.PaymentGateway
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.cards.recachecard.CardRecacheModel
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {

    @Test
    fun aButtonTapIsTrackedThroughTheAppsHandlerAndItsActionGoesToTheListener() {
        val server = StubServer.start(0, File("stubs/server/data"))
        try {
            System.setProperty("app.api.base_url", server.baseUrl())
            val view = ZTextSnippetType6View(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
            val deeplink = ActionItemData("deeplink", "zomato://menu?res_id=18")
            val received = mutableListOf<ActionItemData>()
            view.listener = object : ZTextSnippetType6View.Listener {
                override fun onZTextSnippetType6ButtonClicked(action: ActionItemData) {
                    received += action
                }
            }
            view.setData(ZTextSnippetType6Data(bottomContainer = ZTextSnippetType6Data.BottomContainer(ButtonData(text = "Order", clickAction = deeplink))))

            // The action is delivered synchronously by `performClick`.
            view.rightButton.performClick()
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
                    server.jumboEvents.any { it.toString().contains("ui_kit_click") && it.toString().contains("ButtonData") }
                }
            }
            assertTrue("the tap was not tracked", tracked)
        } finally {
            server.stop()
        }
    }

    @Test
    fun continueWithoutACvvShowsTheCardsConsentPopupInsteadOfPaying() {
        val popUp = CardRecacheModel.ConsentPopUpObject("Pay without CVV?", "Your bank allows it")
        val model = CardRecacheModel(
            CardRecacheModel.ZCard("4111", CardRecacheModel.CardCvvDetails(3, true, popUp)),
            orderId = "GC-1",
            amount = 500.0
        )
        // The server is not started for this test.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CardCVVFragment().apply { arguments = android.os.Bundle().apply { putSerializable(CardCVVFragment.ARG_MODEL, model) } }
        // `commitNow` creates the fragment's view and view model before they are read below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val results = mutableListOf<PaymentGateway.Result>()
        // Both observers are registered before the first click so that no emission is missed.
        // `observeForever` needs no lifecycle owner.
        fragment.viewModel.paymentResult.observeForever { results += it }
        val shown = mutableListOf<CardRecacheModel.ConsentPopUpObject?>()
        fragment.viewModel.consentPopUpLiveData.observeForever { shown += it }

        // A new dispatcher is built for each click and given the fragment's root view.
        ClickDispatcher(fragment, 25).onClick(fragment.requireView())
        // `filterNotNull` drops any null emissions, so this asserts the popup was shown exactly
        // once.
        assertEquals(listOf(popUp), shown.filterNotNull())
        // No payment was attempted while the CVV was empty.
        assertTrue(results.isEmpty())

        // With a CVV typed the button is enabled and continuing pays (the gateway answers unpaid).
        fragment.viewModel.onCvvChanged("123")
        ClickDispatcher(fragment, 25).onClick(fragment.requireView())
        // `single()` also asserts that exactly one payment result arrived.
        assertEquals(false, results.single().paid)
        // After the result, `isLoading` holds no value.
        assertNull(fragment.viewModel.isLoading.value)
    }
}
