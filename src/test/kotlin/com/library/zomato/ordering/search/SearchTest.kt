/*
 * Exercises the search screen against a stub server, with Device.placeAt given fixed coordinates
 * before each test. Each test opens the search activity through newIntent with an optional query.
 * It reads the results fragment's RecyclerView as a list of row titles after forcing a measure and
 * layout of 1080 by 4000 pixels. To know a refreshed list is ready, the server's request log is
 * counted: rows are read only after a new "GET v2/search" has arrived and loading has stopped.
 * Tests cover section order and deep links, the empty-result message, suggestions, filters and the
 * gold toggle.
 */
package com.library.zomato.ordering.search

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.Device
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class SearchTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0, File("stubs/server/data"))
        System.setProperty("app.api.base_url", server.baseUrl())
        // Placed before any search screen opens, so every test starts from the same location.
        Device.placeAt(RuntimeEnvironment.getApplication(), 28.6139, 77.2090)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Unlike the time-boxed variants in other tests, each round runs everything due on the main
     * looper, then sleeps 50 ms; there are up to 100 rounds, and it returns early once condition
     * holds.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * A null query opens the screen with no query, as in the suggestions test; "" passes an empty
     * one. setup runs the activity through to resumed and visible.
     */
    private fun open(query: String?): SearchV14Activity {
        val intent = SearchV14Activity.newIntent(RuntimeEnvironment.getApplication(), query)
        return Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
    }

    /**
     * The cast fails if the container holds any other fragment.
     */
    private fun SearchV14Activity.results(): SearchV14Fragment =
        supportFragmentManager.findFragmentById(R.id.search_container) as SearchV14Fragment

    /**
     * Collects text depth-first in child order. A TextView, EditText and Button included, yields
     * only its own text and is not descended into, and any other non-group view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The titles of the results list's rows, top to bottom. */
    private fun SearchV14Fragment.rows(): List<String> {
        // Forcing an exact 1080 by 4000 measure and layout makes the RecyclerView attach rows on
        // its own; rows below 4000 px would not be attached and so would be missing from the
        // result.
        val list = resultsView as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // The first text in each row is taken as its title, as with the section header
        // "Restaurants"; first() throws on a row with no TextView.
        return (0 until list.childCount).map { texts(list.getChildAt(it)).first() }
    }

    private fun SearchV14Fragment.searchAgain(condition: () -> Boolean) {
        // A baseline count of searches, taken before waiting, so only a search made after this
        // call satisfies the wait.
        val before = server.requests.count { it == "GET v2/search" }
        // All three must hold together: at least one new search request, loadingLD exactly false
        // (null does not count), and the caller's own check on the rows.
        idleUntil { server.requests.count { it == "GET v2/search" } > before && viewModel.loadingLD.value == false && condition() }
    }

    @Test
    fun aQueryShowsTheCitysResultsInTheSectionsOrder() {
        val page = open("paneer").results()
        idleUntil { page.rows().isNotEmpty() }
        // The server lists the dish before the restaurant; the page follows the order of its sections.
        assertEquals(listOf("Restaurants", "Punjab Grill House", "Dishes", "Paneer Tikka"), page.rows())

        (page.resultsView as RecyclerView).getChildAt(3).performClick()
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, started?.component?.className)
        // The row's target travels as a deep-link string in DeepLinkRouter.EXTRA_URI, not as
        // separate extras.
        assertEquals("zomato://menu?res_id=18&dish_id=1801", started?.getStringExtra(DeepLinkRouter.EXTRA_URI))
    }

    @Test
    fun aQueryThatFindsNothingShowsItsMessageInPlaceOfTheList() {
        val page = open("sushi").results()
        idleUntil { page.viewModel.loadingLD.value == false }
        // With nothing found, the list itself is hidden rather than left empty on screen.
        assertEquals(View.GONE, page.resultsView!!.visibility)
        // The message quotes the query in double quotes.
        assertEquals("No results for \"sushi\"", page.requireView().findViewById<TextView>(R.id.search_message).text.toString())
    }

    @Test
    fun aSuggestionsButtonOpensItsResultsAndTheHeaderIconClosesThePage() {
        val activity = open(null)
        val suggestions = activity.findViewById<RecyclerView>(R.id.search_suggestions)
        activity.findViewById<EditText>(R.id.search_query_input).setText("naan")
        // Waits for exactly one suggestion row, whose texts include "Garlic Naan".
        idleUntil { suggestions.childCount == 1 && texts(suggestions).contains("Garlic Naan") }
        ShadowLooper.idleMainLooper()
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<AutoSuggestionTabsFragment>().single()
        // shadowView must be visible while suggestions are showing.
        assertEquals(View.VISIBLE, tabs.shadowView?.visibility)

        (suggestions.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        val page = activity.results()
        idleUntil { page.rows().isNotEmpty() }
        assertEquals(listOf("Restaurants", "Punjab Grill House", "Dishes", "Garlic Naan"), page.rows())

        // A back press is dispatched first; then the header's first child, the view beside the
        // query input, must finish the activity without any idle.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        val header = activity.findViewById<View>(R.id.search_query_input).parent as ViewGroup
        header.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appliedFiltersChangeTheNextSearchAndClearAllDropsThem() {
        // An empty query lists items that include "Butter Chicken", which the veg filter later
        // removes.
        val page = open("").results()
        idleUntil { page.rows().contains("Butter Chicken") }

        page.requireView().findViewById<View>(R.id.search_filters_button).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = page.childFragmentManager.fragments.filterIsInstance<V2FiltersBottomSheetFragment>().single()
        // Integer arithmetic multiplies before dividing; for example, a 2000 px tall display gives
        // 2000 * 95 / 100 = 1900 px.
        assertEquals(Resources.getSystem().displayMetrics.heightPixels * 95 / 100, sheet.requireView().layoutParams.height)
        val pills = sheet.requireDialog().findViewById<RecyclerView>(R.id.filters_list)
        // The filter sheet offers exactly one pill.
        assertEquals(listOf("Pure veg"), texts(pills))
        pills.getChildAt(0).performClick()
        sheet.requireDialog().findViewById<View>(R.id.filters_apply).performClick()
        // Waits for a new search whose rows no longer include "Butter Chicken".
        page.searchAgain { !page.rows().contains("Butter Chicken") }
        assertEquals(listOf("Restaurants", "Punjab Grill House", "Dishes", "Paneer Tikka", "Dal Makhani", "Garlic Naan", "Gulab Jamun"), page.rows())
        // A missing filterInfo makes the whole chain null, which fails against listOf("veg").
        assertEquals(listOf("veg"), page.viewModel.filterInfo?.filterItemList?.filter { it.isApplied }?.map { it.key })

        page.requireView().findViewById<View>(R.id.search_filters_button).performClick()
        ShadowLooper.idleMainLooper()
        // single() requires the first sheet to be gone from the child fragments before the second
        // is looked up.
        val again = page.childFragmentManager.fragments.filterIsInstance<V2FiltersBottomSheetFragment>().single()
        again.requireDialog().findViewById<View>(R.id.filters_clear_all).performClick()
        page.searchAgain { page.rows().contains("Butter Chicken") }
        // orEmpty treats a missing list as having nothing applied.
        assertFalse(page.viewModel.filterInfo?.filterItemList.orEmpty().any { it.isApplied })
    }

    @Test
    fun theGoldToggleSwitchesTheModeAndTellsThePage() {
        val page = open("grill").results()
        val toggle = page.requireView().findViewById<View>(R.id.search_gold_toggle)
        // The toggle is hidden until the search has loaded.
        idleUntil { toggle.visibility == View.VISIBLE }
        val switch = toggle.findViewById<CompoundButton>(R.id.gold_toggle_switch)
        assertFalse(switch.isChecked)

        switch.performClick()
        // isGoldMode is checked right after the click without idling, so the mode must change
        // synchronously.
        assertTrue(page.viewModel.isGoldMode)
        // A new search must bring rows whose texts end with the gold offer.
        page.searchAgain { texts(page.resultsView!!).any { it.endsWith("Gold: 15% off") } }
        assertTrue(switch.isChecked)
        // After the switch, the secondary hint must be fully opaque.
        assertEquals(1f, toggle.findViewById<View>(R.id.gold_toggle_secondary_hint).alpha)
    }
}
