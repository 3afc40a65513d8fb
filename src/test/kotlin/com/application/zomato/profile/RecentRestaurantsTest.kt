/*
 * Tests the recently viewed and similar restaurant lists against a stub server. open starts the
 * given activity with the intent retargeted to it, then finds the first RecyclerView in the window
 * with a depth-first search. It waits until the adapter holds more than one item, a header plus at
 * least one row, and then lays the list out. rowTexts reads a row as the texts of its direct
 * children, so each row view must be a ViewGroup of TextViews.
 */
package com.application.zomato.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.recentRestaurants.RecentlyViewedRestaurantActivity
import com.application.zomato.activities.recentRestaurants.SimilarRestaurantListActivity
import com.application.zomato.activities.recentRestaurants.dataProvider.RecentlyViewedRestaurantDataProvider
import com.zomato.dining.resPageV2.ResPageV2Activity
import org.junit.After
import org.junit.Assert.assertEquals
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
class RecentRestaurantsTest {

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

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): Pair<T, RecyclerView> {
        // setClass replaces any component in the passed intent, so callers pass only extras.
        val activity = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()
        val list = find(activity.window.decorView) { it is RecyclerView } as RecyclerView
        repeat(100) {
            ShadowLooper.idleMainLooper()
            // The list is laid out only on success. On timeout it is returned unlaid, and rowTexts
            // fails with "row not shown".
            if ((list.adapter?.itemCount ?: 0) > 1) return activity to list.also { it.layout(0, 0, 1080, 2000) }
            Thread.sleep(50)
        }
        return activity to list
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        // The return inside forEach leaves find itself, so the search stops at the first match in
        // child order.
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> find(view.getChildAt(i), test)?.let { return it } }
        return null
    }

    private fun rowTexts(list: RecyclerView, position: Int): List<String> {
        val holder = list.findViewHolderForAdapterPosition(position) ?: error("row $position not shown")
        return (0 until (holder.itemView as ViewGroup).childCount)
            .map { ((holder.itemView as ViewGroup).getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun recentlyViewedListsTheOpenedRestaurantsLatestFirst() {
        // 21 is marked before 18, and 18's restaurant is expected first, so the latest view leads
        // the list.
        RecentlyViewedRestaurantDataProvider.markViewed(21)
        RecentlyViewedRestaurantDataProvider.markViewed(18)
        val (_, list) = open(RecentlyViewedRestaurantActivity::class.java, Intent())
        // Three items: the header and the two viewed restaurants.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(listOf("Recently viewed", "2 restaurants"), rowTexts(list, 0))
        assertEquals("Punjab Grill House", rowTexts(list, 1)[0])
        assertEquals("Marine Drive Dosa Co", rowTexts(list, 2)[0])
        assert(server.requests.contains("GET v2/restaurants/list"))
    }

    @Test
    fun similarListsTheSameCuisineInTheCityAndATapOpensTheRestaurant() {
        val (activity, list) = open(SimilarRestaurantListActivity::class.java, Intent().putExtra("current_res_id_bundle_key", 21))
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Similar to Marine Drive Dosa Co", rowTexts(list, 0)[0])
        assertEquals(listOf("Udupi Sagar", "South Indian · Matunga", "★ 4.1"), rowTexts(list, 1))

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ResPageV2Activity::class.java.name, started.component?.className)
        // res_id arrives as a string extra, not an int.
        assertEquals("22", started.getStringExtra("res_id"))
    }
}
