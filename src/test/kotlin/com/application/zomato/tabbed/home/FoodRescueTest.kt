/*
 * Tests the food rescue flow on the home screen with a stub HTTP server and a local MQTT broker. A
 * cancellation published on food_rescue makes home fetch results, show a floating view and open a
 * bottom sheet on tap. Setup points the app at both servers, places the device, launches home and
 * waits for its MQTT client. Teardown unsubscribes, destroys home if it is still alive, and stops
 * both servers. Helpers republish until home hears a message, tap with synthetic touch events, and
 * open the sheet.
 */
package com.application.zomato.tabbed.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.application.zomato.Device
import com.application.zomato.Mosquitto
import com.application.zomato.app.ZomatoApp
import com.library.zomato.ordering.foodRescue.data.FoodRescueBottomSheetData
import com.library.zomato.ordering.foodRescue.data.FoodRescueResultsData
import com.library.zomato.ordering.foodRescue.fragment.FoodRescueCloseClickListener
import com.library.zomato.ordering.foodRescue.fragment.ZomatoFoodRescueBottomSheet
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueHandlerImpl
import com.library.zomato.ordering.foodRescue.mqtt.ZFoodRescueMQTTClientProvider
import com.zomato.mqtt.MqttConnectionOptions
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The fixed screen size gives the pixel coordinates used by the touch tests a known layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class FoodRescueTest {

    private lateinit var server: StubServer
    private lateinit var broker: Mosquitto
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var activity: HomeActivity

    @Before
    fun startHomeWithABroker() {
        server = StubServer.start(0, File("stubs/server/data"))
        broker = Mosquitto.start()
        System.setProperty("app.api.base_url", server.baseUrl())
        System.setProperty(MqttConnectionOptions.SERVER_URI_SETTING, broker.serverUri)
        // The app keeps one MQTT client per process; each test has its own broker, so it gets its own client.
        ZFoodRescueMQTTClientProvider.mqttClient = null
        val app = RuntimeEnvironment.getApplication()
        // The device gets a fixed location before home starts.
        Device.placeAt(app, 28.6139, 77.2090)
        controller = Robolectric.buildActivity(HomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        activity = controller.get()
        // Tests publish only once home's handler holds an MQTT client. The Boolean result of the
        // wait is ignored here.
        idleUntil { activity.foodRescueHandler.mqttClient != null }
    }

    @After
    fun stop() {
        // The handler is unsubscribed first. The controller then goes through pause, stop and
        // destroy only if home is not already destroyed.
        activity.foodRescueHandler.mqttClient?.unsubscribe(activity.foodRescueHandler)
        if (!activity.isDestroyed) controller.pause().stop().destroy()
        broker.stop()
        server.stop()
    }

    /**
     * Waits up to 150 rounds of 50 ms, about 7.5 seconds, and reports whether the condition held.
     */
    private fun idleUntil(condition: () -> Boolean): Boolean {
        repeat(150) {
            ShadowLooper.idleMainLooper()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    /**
     * The payload carries the order id and city 1, and the results heard back carry the id
     * food_rescue_ plus the order.
     */
    private fun cancel(order: String) =
        broker.publish("food_rescue", Mosquitto.orderCancelled(order, "{\"order_id\":\"$order\",\"city_id\":1}"))

    /** Publishes the cancellation until home's subscription hears it (the subscription is made after the home page). */
    private fun cancelUntilHeard(order: String) {
        // Up to 20 publishes, each followed by a full wait, so a message sent before the
        // subscription exists is sent again. It returns silently if none is heard.
        repeat(20) {
            cancel(order)
            if (idleUntil { activity.viewModel.foodRescueResults.value?.id == "food_rescue_$order" }) return
        }
    }

    private fun results(order: String): FoodRescueResultsData {
        cancelUntilHeard(order)
        return activity.viewModel.foodRescueResults.value!!
    }

    private fun tap(view: View) {
        // The touch lands at the view's centre in screen coordinates, with the up event 50 ms
        // after the down.
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    private fun openSheet(order: String): ZomatoFoodRescueBottomSheet {
        results(order)
        tap(activity.binding.centreFloatingViewContainer)
        val sheet = activity.foodRescueBottomSheet!!
        // The sheet counts as loaded once its adapter holds more than one item.
        idleUntil { (sheet.adapter?.itemCount ?: 0) > 1 }
        return sheet
    }

    @Test
    fun orderCancelledMessageReachesTheListenerOnlyWhileHomeIsResumed() {
        cancelUntilHeard("4401")
        assertEquals("food_rescue_4401", activity.viewModel.foodRescueResults.value?.id)
        assertTrue(server.requests.contains("POST v2/food_rescue/results"))

        controller.pause()
        fun resultsAsked() = synchronized(server.requests) { server.requests.count { it == "POST v2/food_rescue/results" } }
        val asked = resultsAsked()
        cancel("4402")
        // A condition that never holds makes this idle the full 7.5 seconds, giving any reaction
        // of the paused home time to show.
        idleUntil { false }
        // No results request is made while paused, and the results stay those of 4401.
        assertEquals(asked, resultsAsked())
        assertEquals("food_rescue_4401", activity.viewModel.foodRescueResults.value?.id)

        controller.resume()
        cancelUntilHeard("4403")
        assertEquals("food_rescue_4403", activity.viewModel.foodRescueResults.value?.id)
    }

    @Test
    fun resultsShowTheFloatingViewOncePerIdentifier() {
        val results = results("4501")
        val container = activity.binding.centreFloatingViewContainer
        assertTrue(results.tabFloatingViewData?.floatingViewData is ImageData)
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(1, container.childCount)
        assertTrue(FoodRescueHandlerImpl.getFoodRescueIdentifiers().contains("food_rescue_4501"))
        val lottie = container.getChildAt(0) as ZLottieAnimationView
        idleUntil { lottie.composition != null }
        // The window shows the animation: it plays once asked to.
        lottie.drawable.setVisible(true, false)
        assertTrue(lottie.isAnimating)

        // The view is removed and the same results are posted again, and it must not come back
        // because the identifier is already recorded.
        activity.removeCentreFloatingView()
        activity.viewModel.foodRescueResults.value = results
        ShadowLooper.idleMainLooper()
        assertEquals(0, container.childCount)
    }

    @Test
    fun tappingTheFloatingViewOpensTheSheetWithTheServersItems() {
        val sheet = openSheet("5501")
        assertTrue(sheet.isAdded)
        val data = sheet.initModel?.data as FoodRescueBottomSheetData
        assertEquals(listOf("Paneer Butter Masala", "Chicken Biryani", "Chole Bhature"), data.items?.map { it.title?.text })
        // Each item's click action ends with the id of the cancelled order.
        assertTrue((data.items!![0].clickAction?.actionData as String).endsWith("rescued_order_id=5501"))
        // Titles are collected from the bound row views, and the assertion message lists them if
        // Chicken Biryani is missing.
        val shown = (0 until sheet.recyclerView!!.childCount).flatMap { i ->
            listOfNotNull(sheet.recyclerView!!.getChildAt(i).findViewById<TextView?>(com.application.zomato.R.id.promo_snippet_title)?.text?.toString())
        }
        assertTrue(shown.toString(), shown.contains("Chicken Biryani"))
    }

    @Test
    fun closeButtonDismissesTheSheet() {
        val sheet = openSheet("5601")
        assertTrue(shadowOf(sheet.closeButton).onClickListener is FoodRescueCloseClickListener)
        sheet.closeButton!!.performClick()
        // Two seconds of looper time let the dismissal finish before isAdded is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theSheetHidesTheBottomBarViewAndDismissingItBringsItBack() {
        val sheet = openSheet("5701")
        val bar = activity.getBottomBarView()!!
        idleUntil { bar.visibility == View.INVISIBLE }
        assertEquals(View.INVISIBLE, bar.visibility)

        // The bar is visible again at once, and its translation is 0 once a second of looper time
        // has run.
        sheet.handleActionItem(ActionItemData(actionType = "dismiss_page"))
        assertEquals(View.VISIBLE, bar.visibility)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(0f, bar.translationY)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun flingOnTheFloatingViewDismissesIt() {
        results("4801")
        val container = activity.binding.centreFloatingViewContainer
        val time = SystemClock.uptimeMillis()
        // A horizontal drag from x 40 to 340 within 40 ms. The view is still visible right after,
        // and gone only once a second of looper time has passed.
        container.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 40f, 40f, 0))
        container.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 190f, 40f, 0))
        container.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, 340f, 40f, 0))
        assertEquals(View.VISIBLE, container.visibility)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, container.visibility)
        // The fling opened no sheet.
        assertNull(activity.foodRescueBottomSheet)
    }

    @Test
    fun countDownTimerHidesTheFloatingView() {
        results("4601")
        val timer = activity.foodRescueHandler.countDownTimer
        assertNotEquals(null, timer)
        // Advancing the looper 31 seconds lets the countdown run out, after which the timer is
        // cleared and the view is hidden.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertNull(activity.foodRescueHandler.countDownTimer)
        assertEquals(View.GONE, activity.binding.centreFloatingViewContainer.visibility)
    }
}
