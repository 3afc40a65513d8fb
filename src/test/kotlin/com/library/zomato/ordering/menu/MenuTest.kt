/*
 * Exercises restaurant 18's menu screen against a stub server that serves the menu, records
 * requests and analytics events, and stores carts. openMenu starts the activity as the manifest
 * declares it and waits for a dish name. holder finds the first adapter item that matches, scrolls
 * to it and returns its view holder, and dish, recommended and cartButton are built on top of it.
 * The tests cover the cart button's count and total, the handoff to the cart page and the cart it
 * saves, dish ratings, pixels of the recommended card, a customisation choice that persists, the
 * filter tooltip, the per-dish limit, header tap tracking, the section menu, and the legends and
 * see-more pages. shownTexts is the common check for what is on screen.
 */
package com.library.zomato.ordering.menu

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboEventManager
import com.library.zomato.ordering.data.ResOrderListData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomizationV3Data
import com.library.zomato.ordering.menucart.rv.renderers.ChooseOneCustomizationV3VR
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.newRestaurant.view.LegendsResMenuCartActivity
import com.library.zomato.ordering.newRestaurant.view.MenuSeeMoreActivity
import com.library.zomato.ordering.newRestaurant.view.O2CartActivity
import com.library.zomato.ordering.newRestaurant.view.ResMenuCartActivity
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class MenuTest {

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

    /**
     * Each round moves the main looper clock 20 ms forward, so delayed posts and animations
     * advance. It then sleeps 50 ms of real time for the server's replies, for up to 100 rounds.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Depth-first list of non-empty TextView texts. isShown is false when the view or any ancestor
     * is not visible, so hidden subtrees add nothing.
     */
    private fun View.shownTexts(): List<String> = when {
        this is TextView -> listOfNotNull(text?.toString()?.takeIf { isShown && it.isNotEmpty() })
        this is ViewGroup -> children.flatMap { it.shownTexts() }.toList()
        else -> emptyList()
    }

    /** Restaurant 18's menu, started as the manifest declares it, with a plain res_id extra. */
    private fun openMenu(): ResMenuCartActivity {
        val app = RuntimeEnvironment.getApplication()
        // Built by class name with a string res_id, as an outside caller would build it.
        // resolveActivity below confirms the manifest declares the activity.
        val intent = Intent().setClassName(app, ResMenuCartActivity::class.java.name).putExtra("res_id", "18")
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).setup().get()
        // A dish name appears only once the menu has arrived from the server.
        idleUntil { "Paneer Tikka" in activity.window.decorView.shownTexts() }
        return activity
    }

    /** The view holder of the first list item that [matches], scrolled into view. */
    private fun ResMenuCartActivity.holder(matches: (UniversalRvData) -> Boolean): RecyclerView.ViewHolder {
        val list = findViewById<RecyclerView>(R.id.menu_recycler_view)
        // Adapter items are searched, not views, so an item that is off-screen is still found.
        val index = (list.adapter as UniversalAdapter).items.indexOfFirst(matches)
        list.scrollToPosition(index)
        // Scrolling takes effect on the next layout, so this waits until the holder at that
        // position exists.
        idleUntil { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!
    }

    private fun ResMenuCartActivity.dish(name: String) =
        holder { it is MenuItemData && it.name == name } as MenuItemViewHolder

    private fun ResMenuCartActivity.recommended(name: String) =
        holder { it is RecommendedItemData && it.menuItemData.name == name } as MenuItemViewHolder

    private fun ResMenuCartActivity.cartButton() = findViewById<NewCartButton>(R.id.menu_cart_button)

    /**
     * Posts {"res_id": n} to the server's cart endpoint and returns the reply as UTF-8.
     * savedCart(18) sends {"res_id": 18}.
     */
    private fun savedCart(resId: Int): String {
        val connection = URL(server.baseUrl() + "v2/o2cart/cart").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("{\"res_id\": $resId}".toByteArray()) }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    @Test
    fun menuLoadsFromTheServerAndTheCartButtonOpensTheCartWithWhatWasPicked() {
        val activity = openMenu()
        val texts = activity.window.decorView.shownTexts()
        listOf("Punjab Grill House", "North Indian · Connaught Place", "Recommended (2)", "Butter Chicken", "₹380")
            .forEach { assertTrue("$it in $texts", it in texts) }
        // The cart button stays hidden while nothing has been picked.
        assertEquals(View.GONE, activity.cartButton().visibility)

        // Dal Makhani at 1, then Garlic Naan added and increased to 2: 3 items in all.
        activity.dish("Dal Makhani").stepper.addView.performClick()
        activity.dish("Garlic Naan").stepper.addView.performClick()
        activity.dish("Garlic Naan").stepper.incrementView.performClick()
        idleUntil { activity.cartButton().isShown }
        assertEquals("3 items · ₹420", activity.cartButton().cartButtonData?.title)
        assertEquals("2", activity.dish("Garlic Naan").stepper.countView.text.toString())

        activity.cartButton().performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(O2CartActivity::class.java.name, started.component?.className)
        @Suppress("DEPRECATION")
        val orders = started.getSerializableExtra("res_order_list") as ResOrderListData
        // The map is keyed by restaurant id: Dal Makhani is "1803" at 1 and Garlic Naan is "1805"
        // at 2.
        assertEquals(mapOf("1803" to 1, "1805" to 2), orders.resOrders?.get(18))

        // The cart page sends the picked dishes, which become the restaurant's saved cart.
        Robolectric.buildActivity(O2CartActivity::class.java, started).setup()
        // server.requests holds entries of the form "METHOD path", so this waits for the cart
        // page's save.
        idleUntil { "POST v2/o2cart/cart" in server.requests }
        val cart = savedCart(18)
        assertTrue(cart, cart.contains("\"item_id\":\"1803\",\"name\":\"Dal Makhani\",\"quantity\":1"))
        assertTrue(cart, cart.contains("\"item_id\":\"1805\",\"name\":\"Garlic Naan\",\"quantity\":2"))
        // Paneer Tikka was never picked, so it must not be in the saved cart.
        assertFalse(cart, cart.contains("Paneer Tikka"))
    }

    @Test
    fun aDishShowsTheRatingOfTheReviewsThatNameIt() {
        val activity = openMenu()
        val rating = activity.dish("Butter Chicken").ratingView
        assertEquals(View.VISIBLE, rating.visibility)
        // One review names Butter Chicken, with 5.0; Paneer Tikka has none, so its rating view is
        // hidden.
        assertEquals("5.0 (1)", rating.ratingText?.text.toString())
        assertEquals(View.GONE, activity.dish("Paneer Tikka").ratingView.visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun recommendedDishesAreDrawnOnTheServersCardColour() {
        val activity = openMenu()
        val row = activity.recommended("Butter Chicken").itemView
        val list = row.parent as RecyclerView
        // The bitmap has the list's size; the row is a direct child of the list, so its left and
        // top are already bitmap coordinates.
        val bitmap = Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)
        list.draw(Canvas(bitmap))
        // The pixel 2 px inside the row's top-left corner must have this colour.
        assertEquals(0xFFFFF4D6.toInt(), bitmap.getPixel(row.left + 2, row.top + 2))
        val dish = activity.dish("Paneer Tikka").itemView
        // eraseColor(0) clears the bitmap to transparent before drawing again, so a 0 pixel means
        // a plain dish row paints nothing at that point.
        list.draw(Canvas(bitmap.apply { eraseColor(0) }))
        assertEquals(0, bitmap.getPixel(dish.left + 2, dish.top + 2))
    }

    @Test
    fun aCustomisationChoiceIsKept() {
        val activity = openMenu()
        val strip = activity.holder { it is ChooseOneCustomizationV3Data } as ChooseOneCustomizationV3VR.Holder
        assertEquals("Spice level", strip.title.text.toString())
        // -1 means that no option is checked yet.
        assertEquals(-1, strip.radioGroup.checkedIndex)

        // The third option, index 2, which the assertions below read as "Spicy".
        strip.radioGroup.getChildAt(2).performClick()
        idleUntil { activity.dish("Butter Chicken").customisationView.text == "Spicy" }
        // Kept through the list being drawn again for other changes: a dish added, the veg filter on and off.
        activity.dish("Butter Chicken").stepper.addView.performClick()
        val filter = activity.findViewById<PillView>(R.id.menu_veg_filter)
        filter.zPillButton.performClick()
        // With the veg filter on, Butter Chicken leaves the shown texts; the second click turns
        // the filter off again.
        idleUntil { "Butter Chicken" !in activity.window.decorView.shownTexts() }
        filter.zPillButton.performClick()
        // The cart button shows again once the list is back with Butter Chicken in the cart.
        idleUntil { activity.cartButton().isShown }

        val again = activity.holder { it is ChooseOneCustomizationV3Data } as ChooseOneCustomizationV3VR.Holder
        // Still index 2 after all those redraws.
        assertEquals(2, again.radioGroup.checkedIndex)
        assertEquals("Spicy", activity.dish("Butter Chicken").customisationView.text.toString())
        assertEquals("Spicy", activity.recommended("Butter Chicken").customisationView.text.toString())
        // 1 from the single add above.
        assertEquals("1", activity.dish("Butter Chicken").stepper.countView.text.toString())
    }

    @Test
    fun theFilterTooltipShowsAtTheFilterAndATouchOnTheOverlayDismissesIt() {
        val activity = openMenu()
        val decor = activity.window.decorView as ViewGroup
        val hint = "Tap Veg only to see just the vegetarian dishes"
        idleUntil { hint in decor.shownTexts() }
        // The tooltip overlay is taken to be the decor view's last child, with the bubble as its
        // first child.
        val overlay = decor.children.last()
        val bubble = (overlay as ViewGroup).getChildAt(0)
        val anchor = activity.findViewById<View>(R.id.menu_veg_filter)
        val anchorAt = IntArray(2).also { anchor.getLocationInWindow(it) }
        // The bubble's top must be at or below the filter's bottom edge.
        assertTrue("bubble at ${bubble.y} under the filter at ${anchorAt[1]}", bubble.y >= anchorAt[1] + anchor.height)

        val time = System.currentTimeMillis()
        // A single ACTION_DOWN at (10, 10), sent to the overlay, is enough to dismiss it.
        overlay.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        idleUntil { hint !in decor.shownTexts() }
        assertFalse(hint in decor.shownTexts())
        // Dismissing the tooltip removes the overlay from the decor view.
        assertEquals(null, overlay.parent)
    }

    @Test
    fun addingARecommendedDishBeyondItsLimitIsRefused() {
        val activity = openMenu()
        // The first tap uses "add" while the count is 0, and the next three use "increment". The
        // fourth would make 4, one over the limit of 3.
        repeat(4) { activity.recommended("Butter Chicken").stepper.let { if (it.count == 0) it.addView else it.incrementView }.performClick() }
        idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("You can add only 3 of Butter Chicken", ShadowToast.getTextOfLatestToast())
        assertEquals("3", activity.recommended("Butter Chicken").stepper.countView.text.toString())
        // 3 × ₹380, the price shown on the menu, is ₹1140.
        assertEquals("3 items · ₹1140", activity.cartButton().cartButtonData?.title)
    }

    @Test
    fun aTapOnTheHeaderIsTrackedWithTheRestaurant() {
        val activity = openMenu()
        activity.findViewById<View>(R.id.menu_title).performClick()
        // Matches on the event name anywhere in an event's JSON text, while holding the lock on
        // the list.
        fun tracked() = synchronized(server.jumboEvents) { server.jumboEvents.filter { "O2MenuHeaderTapped" in it.toString() } }
        // Flushes on every round, so the queued event is sent to the server.
        idleUntil { JumboEventManager.getInstance().flush(); tracked().isNotEmpty() }
        // Exactly one event, and its text must contain the restaurant id as the quoted string
        // "18".
        assertTrue(tracked().toString(), tracked().single().toString().contains("\"18\""))
    }

    @Test
    fun theMenuButtonListsTheSectionsAndAPickScrollsTheMenuThere() {
        val activity = openMenu()
        val fab = activity.findViewById<ViewGroup>(R.id.menu_fab)
        fun tap(text: String, until: () -> Boolean) {
            // Finds the first view showing the text, then climbs to its nearest clickable
            // ancestor, which takes the tap.
            var view = ArrayList<View>().also { fab.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
            while (!view.isClickable) view = view.parent as View
            view.performClick()
            idleUntil(until)
        }
        // The "Close" entry appears once the section list is open.
        tap("Menu") { "Close" in fab.shownTexts() }
        val texts = fab.shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Recommended", "Starters", "Mains", "Breads", "Desserts", "Close")))
        // In traversal order, the count shown right after "Mains" is "2".
        assertEquals("2", texts[texts.indexOf("Mains") + 1])

        // A pick closes the section list, so "Starters" is no longer shown in the button area.
        tap("Starters") { "Starters" !in fab.shownTexts() }
        val list = activity.findViewById<RecyclerView>(R.id.menu_recycler_view)
        val starters = (list.adapter as UniversalAdapter).items.indexOfFirst { it is MenuCategoryHeaderData && it.title == "Starters" }
        // The list scrolls so the Starters header is the first item fully in view.
        assertEquals(starters, (list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
    }

    @Test
    fun theLegendsMenuOpensWithItsDishes() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LegendsResMenuCartActivity::class.java).putExtra("res_id", "18")
        val activity = Robolectric.buildActivity(LegendsResMenuCartActivity::class.java, intent).setup().get()
        idleUntil { "Butter Chicken" in activity.window.decorView.shownTexts() }

        val texts = activity.window.decorView.shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Punjab Grill House", "Paneer Tikka")))
    }

    @Test
    fun aPhoneOnTheSeeMorePageOpensTheDialerWithIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuSeeMoreActivity::class.java)
            .putStringArrayListExtra(MenuSeeMoreActivity.EXTRA_PHONES, arrayListOf("+91 11 4000 1800"))
        val activity = Robolectric.buildActivity(MenuSeeMoreActivity::class.java, intent).setup().get()
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, "+91 11 4000 1800", View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent carries the number exactly as listed, spaces included, in a "tel:" URI.
        assertEquals("tel:+91 11 4000 1800", dial.data.toString())
    }
}
