/*
 * Launches the home activity from the app's launcher intent against a stub server, at fixed device
 * coordinates. Each test waits until the home tab's list shows snippet "1801". Both tests then
 * post events through EventManager and read the list's rows back. homeList walks from the
 * TabsFragment whose tab id is "home" to its child HomeListFragment, and snippet finds a product
 * row among the RecyclerView's attached children. The first test checks that cart events change a
 * row's count or its maximum. The second checks that a bounce-back event inserts a rail right
 * after its anchor, marks the action consumed, records it in the bounce-back manager, and that the
 * animation settles.
 */
package com.library.zomato.ordering.home

import android.view.View
import androidx.core.view.children
import com.application.zomato.Device
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.utils.CartEvent
import com.zomato.commons.events.EventManager
import com.zomato.commons.events.EventWrapper
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ZV2ImageTextSnippetType69
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class HomeListEventsTest {

    private val server = StubServer.start(0, File("stubs/server/data"))
    private var controller: ActivityController<HomeActivity>? = null

    @After
    fun stop() {
        // The activity is taken down through pause, stop and destroy before the server stops.
        controller?.pause()?.stop()?.destroy()
        server.stop()
    }

    /**
     * Up to 100 rounds of idle, check and a 50 ms sleep. On timeout it returns quietly, and the
     * next assertion fails.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Null at any step while the tab or its child fragment is not attached yet, which lets
     * idleUntil keep polling.
     */
    private fun HomeActivity.homeList() = supportFragmentManager.fragments.filterIsInstance<TabsFragment>()
        .firstOrNull { it.tabsData?.id == "home" }?.childFragmentManager?.fragments?.filterIsInstance<HomeListFragment>()?.firstOrNull()

    /**
     * Only rows the RecyclerView currently has as children are searched, so a row scrolled out
     * gives null. singleOrNull also gives null when two rows share the id.
     */
    private fun HomeListFragment.snippet(id: String) =
        recyclerView?.children?.filterIsInstance<ZV2ImageTextSnippetType69>()?.singleOrNull { it.data?.id == id }

    @Test
    fun aQuantityUpdateEventChangesTheProductCountInTheHomeList() {
        // Set inside each test, since the server is created as a field rather than in @Before.
        System.setProperty("app.api.base_url", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        // Called before the activity is built.
        Device.placeAt(app, 28.6139, 77.2090)
        // The !! throws if the manifest declares no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(HomeActivity::class.java, launcher).also { controller = it }.setup().get()
        idleUntil { activity.homeList()?.snippet("1801") != null }
        val list = activity.homeList()!!
        assertEquals(View.VISIBLE, list.recyclerView!!.visibility)
        assertEquals("0", list.snippet("1801")!!.quantityView.text.toString())

        // An OrderItem for "1801" with quantity 2 is expected to change that row's count from 0 to
        // 2.
        EventManager.post(EventWrapper(CartEvent, OrderItem(item_id = "1801", quantity = 2)))
        // This payload is expected to set the maximum of "1805" to 4 without changing its count.
        EventManager.post(EventWrapper(CartEvent, MenuItemMaxQuantityAllowedPayload("1805", "Garlic Naan", 4)))
        ShadowLooper.idleMainLooper()

        assertEquals("2", list.snippet("1801")!!.quantityView.text.toString())
        assertEquals("0", list.snippet("1805")!!.quantityView.text.toString())
        assertEquals(4, list.snippet("1805")!!.data?.maxQuantity)
    }

    @Test
    fun aBounceBackEventAddsItsRailAfterTheAnchorInTheHomeListAndTheRowsComeToRest() {
        System.setProperty("app.api.base_url", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        Device.placeAt(app, 28.6139, 77.2090)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(HomeActivity::class.java, launcher).also { controller = it }.setup().get()
        idleUntil { activity.homeList()?.snippet("1801") != null }
        val list = activity.homeList()!!
        // The animator type is checked before the event is posted.
        assertTrue(list.recyclerView!!.itemAnimator is BounceBackItemAnimatorV2)
        val action = AddBounceBackSnippetActionData("1801", listOf(V2ImageTextSnippetDataType69("9001", TextData("Order again"))))

        EventManager.post(EventWrapper(HomeListViewModel.ACTION_ADD_BOUNCE_BACK_SNIPPET, action))
        // Waits for both the inserted row and the end of the animation, so translationY is read
        // once the animation has finished.
        idleUntil { list.snippet("9001") != null && !list.recyclerView!!.itemAnimator!!.isRunning }

        // Items that are not product snippets map to null, which keeps their positions in the
        // list.
        val ids = list.getUniversalAdapter().items.map { (it as? V2ImageTextSnippetDataType69)?.id }
        // If "1801" sits at index k, the rail item "9001" must be at index k + 1.
        assertEquals("9001", ids[ids.indexOf("1801") + 1])
        assertTrue(action.isActionConsumed())
        // The rail is recorded under its anchor's id.
        assertEquals(listOf("9001"), list.bounceBackManager!!.bounceBackData.bounceBackRailMap["1801"])
        // 0 means the inserted row has come to rest at its layout position.
        assertEquals(0f, list.snippet("9001")!!.translationY)
    }
}
