package com.zomato.restaurantkit

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.restaurantkit.newRestaurant.view.RatingHistogramView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RatingHistogramTest {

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

    @Test
    fun histogramShowsTheServersCounts() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = RatingHistogramView(activity)
        activity.setContentView(view)
        view.load(18)
        for (attempt in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (view.childCount == 5) break
            Thread.sleep(50)
        }
        val rows = (0 until view.childCount).map { ((view.getChildAt(it) as LinearLayout).getChildAt(0) as TextView).text.toString() }
        assertEquals(listOf("5★ 3", "4★ 2", "3★ 1", "2★ 0", "1★ 1"), rows)
        assertEquals(7, view.viewModel?.histogram?.total)
    }
}
