/*
 * Tests the QR scanner against a stub server. The cases are the deep link router opening the
 * scanner, a typed code resolving to a page or to the failed state, and a repeated scan sending
 * only one request. scanner opens the activity with a table query and waits until the subtitle is
 * filled. enter types a code and presses submit in place of a camera scan. idleUntil idles and
 * sleeps up to 100 times 50 ms and ends silently on timeout.
 */
package com.application.zomato.qrScanner

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.qrScanner.domain.QrScannerViewModel
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class QrScannerTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0, File("stubs/server/data"))
        System.setProperty("app.api.base_url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun scanner(): QrCaptureActivity {
        // The query names restaurant 301, whose name the tests then expect at the start of the
        // subtitle.
        val intent = QrCaptureActivity.newIntent(RuntimeEnvironment.getApplication(), "qr_type=table&res_id=301", null)
        val activity = Robolectric.buildActivity(QrCaptureActivity::class.java, intent).setup().get()
        idleUntil { activity.findViewById<TextView>(R.id.qr_subtitle).text.isNotEmpty() }
        return activity
    }

    private fun QrCaptureActivity.enter(code: String) {
        findViewById<EditText>(R.id.qr_input).setText(code)
        findViewById<View>(R.id.qr_submit).performClick()
    }

    @Test
    fun qrDeeplinkOpensTheScanner() {
        val intent = Intent().putExtra(DeepLinkRouter.EXTRA_URI, "zomato://qr?qr_type=table&res_id=301")
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(router).nextStartedActivity
        assertEquals(QrCaptureActivity::class.java.name, started?.component?.className)
        assertEquals("qr_type=table&res_id=301", started?.getStringExtra(QrCaptureActivity.EXTRA_QUERY))
        assertTrue(router.isFinishing)
    }

    @Test
    fun knownCodeOpensItsPageAndAnUnknownOneShowsTheFailedState() {
        val activity = scanner()
        assertEquals("Scan the QR code on your table", activity.findViewById<TextView>(R.id.qr_title).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.qr_subtitle).text.startsWith("Lodhi Garden Cafe"))

        // This code names restaurant 301 and table 99, which the server data lacks, so the failed
        // view must appear.
        activity.enter("ZQR-301-99")
        val failed = activity.findViewById<View>(R.id.qr_failed_container)
        idleUntil { failed.visibility == View.VISIBLE }
        assertEquals("Lodhi Garden Cafe has no table 99", activity.findViewById<TextView>(R.id.qr_failed_subtitle).text.toString())
        activity.findViewById<View>(R.id.qr_failed_button).performClick()
        // The failed view is hidden at once by the button, without idling the looper.
        assertEquals(View.GONE, failed.visibility)

        activity.enter("ZQR-301-12")
        idleUntil { activity.isFinishing }
        // A known table hands off to the router with a tab link carrying the restaurant and table,
        // and the scanner finishes.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, started?.component?.className)
        assertEquals("zomato://tab/calvizo?res_id=301&table=12", started?.getStringExtra(DeepLinkRouter.EXTRA_URI))
    }

    @Test
    fun aRepeatScanWhileResolvingSendsNoSecondRequest() {
        val activity = scanner()
        val viewModel = activity.viewModel as QrScannerViewModel
        viewModel.resolveScannedData("ZQR-302-1", false)
        // The loading state reaches the page before the repeat.
        ShadowLooper.idleMainLooper()
        // The repeat arrives while the first resolve is still pending, and the count below must
        // stay at one.
        viewModel.resolveScannedData("ZQR-302-1", false)
        idleUntil { activity.isFinishing }
        // The count is read after the activity finishes, so the first resolve has completed by
        // then.
        assertEquals(1, server.requests.count { it == "GET v2/qr/resolve" })
    }
}
