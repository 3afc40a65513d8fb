/*
 * Opens the ZomatoPayV3 cart screen for a restaurant and a bill of 1200 against a stub server and
 * checks the bill rows, card spacing, checkout, retry, payment-method changes and repeat payment.
 * Each test builds its own activity through cart(), which polls the looper until the adapter has
 * rows. The one test that sets a fixed gateway answer clears it again in a finally block.
 */
package com.application.zomato.zomatoPayV3

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartActivity
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import payments.gateway.PaymentGateway
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ZomatoPayV3CartTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // Each test gets a fresh server and base URL before any activity is built.
        server = StubServer.start(0, File("stubs/server/data"))
        System.setProperty("app.api.base_url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Polls up to 100 times about 50 ms apart and returns silently on timeout, leaving the failure
     * to the next assertion.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Builds the activity for the given restaurant with a bill of 1200, takes its only fragment
     * and waits until the cart rows are loaded.
     */
    private fun cart(resId: String = "301"): ZomatoPayV3CartFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ZomatoPayV3CartActivity::class.java)
            .putExtra("res_id", resId).putExtra("bill_amount", "1200")
        val activity = Robolectric.buildActivity(ZomatoPayV3CartActivity::class.java, intent).setup().get()
        // single() fails unless the activity holds exactly one fragment.
        val fragment = activity.supportFragmentManager.fragments.single() as ZomatoPayV3CartFragment
        idleUntil { fragment.adapter.itemCount > 0 }
        return fragment
    }

    /**
     * Joins each laid-out row's first two TextViews with a space, so only rows currently attached
     * to the list are read.
     */
    private fun ZomatoPayV3CartFragment.lines() = (0 until binding.recyclerView.childCount).map {
        val row = binding.recyclerView.getChildAt(it) as android.view.ViewGroup
        (row.getChildAt(0) as TextView).text.toString() + " " + (row.getChildAt(1) as TextView).text
    }

    @Test
    fun theBillShowsAsSpacedCardsWithThePayButton() {
        val fragment = cart()
        assertEquals("Lodhi Garden Cafe", fragment.binding.title.text.toString())
        // Worked: 10% of 1200 is 120, under the 150 cap; 1200 − 120 + 10 platform fee = 1090.
        assertEquals(
            listOf("Bill amount ₹1200", "10% off, up to ₹150 -₹120", "Platform fee ₹10", "To pay ₹1090"),
            fragment.lines()
        )
        assertEquals("Pay ₹1090", fragment.binding.cartButton.checkoutButton.text.toString())
        val rv = fragment.binding.recyclerView
        val side = rv.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val gap = rv.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        val manager = rv.layoutManager as RecyclerView.LayoutManager
        // The first card gets the base spacing on top, the middle rows none, and the total row a
        // mini gap, so rows 1–2 join the bill card.
        assertEquals(listOf(side, 0, 0, gap), (0..3).map { manager.getTopDecorationHeight(rv.getChildAt(it)) })
        assertEquals(side, manager.getLeftDecorationWidth(rv.getChildAt(1)))
    }

    @Test
    fun checkoutAndRetryShowTheGatewaysUnpaidAnswer() {
        val fragment = cart()
        val error = fragment.binding.errorText
        // Checkout goes to the gateway, whose answer here is unpaid, so the error and retry
        // appear.
        fragment.binding.cartButton.checkoutButton.performClick()
        idleUntil { error.visibility == View.VISIBLE }
        assertEquals("Payment was not completed", error.text.toString())
        assertEquals(View.VISIBLE, fragment.binding.retryButton.visibility)

        fragment.binding.retryButton.performClick()
        // Retry hides the error at once, before the gateway answers again.
        assertEquals(View.GONE, error.visibility)
        idleUntil { error.visibility == View.VISIBLE }
        assertEquals("Payment was not completed", error.text.toString())
    }

    @Test
    fun changingThePaymentMethodReloadsTheCartWithItsFee() {
        val fragment = cart()
        assertEquals("Pay using UPI", fragment.binding.cartButton.paymentMethodText.text.toString())
        fragment.binding.cartButton.changePaymentButton.performClick()
        // Switching to credit card adds its 22 fee: 1090 + 22 = 1112.
        idleUntil { fragment.binding.cartButton.checkoutButton.text.toString() == "Pay ₹1112" }
        assertEquals("Pay using Credit card", fragment.binding.cartButton.paymentMethodText.text.toString())
        assertEquals("Credit card fee ₹22", fragment.lines()[2])
    }

    @Test
    fun aRestaurantTakingOneMethodHidesThePaymentSide() {
        // Restaurant 302 takes a single payment method, so there is nothing to choose.
        val button = cart("302").binding.cartButton
        assertEquals("Pay ₹1025", button.checkoutButton.text.toString())
        assertEquals(View.GONE, button.paymentSection.visibility)
    }

    @Test
    fun aPaidBillIsNotPaidAgain() {
        // Forces a paid answer; the finally block clears it so later tests get the gateway's
        // default answer.
        PaymentGateway.setAnswerForTest(PaymentGateway.Result(true, "Paid"))
        try {
            val fragment = cart()
            fragment.binding.cartButton.checkoutButton.performClick()
            idleUntil { fragment.vm.stateLD.value == ZomatoPayV3CartViewModelImpl.STATE_PAID }
            fragment.binding.cartButton.checkoutButton.performClick()
            // A second click on a paid cart leaves the state at paid.
            assertEquals(ZomatoPayV3CartViewModelImpl.STATE_PAID, fragment.vm.stateLD.value)
        } finally {
            PaymentGateway.setAnswerForTest(null)
        }
    }
}
