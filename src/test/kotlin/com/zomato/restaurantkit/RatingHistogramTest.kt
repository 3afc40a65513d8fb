/*
 * Opens restaurant 18 against a stub server and waits for the single RatingHistogramView to build
 * its five rows. It then checks each row's label text from 5 stars down to 1 and the total held in
 * the view model.
 */
package com.zomato.restaurantkit

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.allViews
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.view.RatingHistogramView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
    fun restaurantPageShowsTheServersHistogram() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RestaurantActivity::class.java).putExtra("res_id", "18")
        val activity = Robolectric.buildActivity(RestaurantActivity::class.java, intent).setup().get()
        // single() fails if the page contains no histogram view or more than one.
        val view = activity.window.decorView.allViews.filterIsInstance<RatingHistogramView>().single()
        // Up to 100 rounds of draining the looper and sleeping 50 ms; after the last round the
        // assertions run anyway.
        for (attempt in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (view.childCount == 5) break
            Thread.sleep(50)
        }
        // Each row is a LinearLayout whose first child is the label TextView.
        val rows = (0 until view.childCount).map { ((view.getChildAt(it) as LinearLayout).getChildAt(0) as TextView).text.toString() }
        assertEquals(listOf("5★ 3", "4★ 2", "3★ 1", "2★ 0", "1★ 1"), rows)
        // The total is the sum of the counts: 3 + 2 + 1 + 0 + 1 = 7.
        assertEquals(7, view.viewModel?.histogram?.total)
    }
}
