/*
 * Opens the wallet activity against a local server once the payments kit is initialised, and waits
 * for a balance line to appear. It then checks the exact balance, checks that the last three texts
 * on screen are the transactions in order, and checks that the server recorded the dashboard GET.
 * The server starts before each test and stops after it.
 */
package com.zomato.walletkit

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zomato.library.paymentskit.PaymentsKitInitializer
import com.zomato.library.paymentskit.models.PaymentsServiceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.wallets.activity.WalletActivity
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WalletDashboardTest {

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
     * Texts are collected depth first in child order, so the list follows the view tree;
     * `takeLast(3)` relies on that order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun walletShowsTheServersBalance() {
        val app = RuntimeEnvironment.getApplication()
        // The kit is initialised before the activity is built.
        PaymentsKitInitializer(app, PaymentsServiceInfo("DELIVERY", "42"), true).initialize()
        val intent = Intent(app, WalletActivity::class.java).putExtra(WalletActivity.EXTRA_CITY_ID, 1)
        val activity = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
        val root = activity.findViewById<View>(android.R.id.content)
        // Polls for up to 100 rounds of 50ms, stopping at the first text with the balance prefix.
        // On a timeout, the assertion below prints every text shown.
        for (attempt in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (texts(root).any { it.startsWith("Balance: ₹") }) break
            Thread.sleep(50)
        }
        val shown = texts(root)
        assertTrue(shown.toString(), "Balance: ₹ 119.50" in shown)
        assertEquals(listOf("Order at Marine Drive Dosa Co: -180.50", "Refund for order 9811: 120.00", "Order at Punjab Grill House: -320.00"),
                shown.takeLast(3))
        // Requests are recorded as "METHOD path" strings.
        assertTrue(server.requests.contains("GET gw/payments/zomato_wallet/dashboard"))
    }
}
