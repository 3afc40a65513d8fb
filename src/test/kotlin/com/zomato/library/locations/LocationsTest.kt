/*
 * Exercises the location screens against a stub server on a 360×740 dp configuration with the
 * device placed at fixed coordinates. Shared helpers build the search activity, walk view trees by
 * type, and open the save-address form, which most tests reuse. The tests cover picking a search
 * result and seeing the home screen update, switching between the form, the change-location panel
 * and the search, validating and saving an address, saving a shared address, opening the address
 * form from the saved list, and keeping the form across recreation.
 */
package com.zomato.library.locations

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.Device
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.library.locations.search.recyclerview.views.LocationSearchItemView
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.share.SaveSharedAddressActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class LocationsTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0, File("stubs/server/data"))
        System.setProperty("app.api.base_url", server.baseUrl())
        // The device position is set before any screen is built; the first test waits for home to
        // show New Delhi as its location.
        Device.placeAt(RuntimeEnvironment.getApplication(), 28.6139, 77.2090)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Polls up to 100 times, draining the main looper, checking the condition and sleeping 50 ms
     * between tries. It returns quietly on timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Pre-order walk: the view itself comes first, then each child's subtree in child order, so
     * first() picks the topmost match in layout order.
     */
    private fun View.tree(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).tree() } else emptyList()

    /**
     * Filters the whole subtree, the receiver included, by the reified type.
     */
    private inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

    /**
     * A null query leaves EXTRA_QUERY out of the intent entirely.
     */
    private fun search(query: String?): LocationSearchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LocationSearchActivity::class.java)
        query?.let { intent.putExtra(LocationSearchActivity.EXTRA_QUERY, it) }
        return Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()
    }

    @Test
    fun typedTextFindsPlacesAndPickingOneMovesHome() {
        val app = RuntimeEnvironment.getApplication()
        // Home is started from the package's launch intent so that it is alive and observing when
        // the search screen later picks a place.
        val home = Robolectric.buildActivity(HomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idleUntil { home.viewModel.homeDataLiveData.value?.location?.displaySubtitle == "New Delhi" }

        val activity = search("bandra")
        val root = activity.window.decorView
        idleUntil { root.all<LocationSearchItemView>().isNotEmpty() }
        val results = activity.presenter.resultLiveData.value?.data?.results
        assertEquals(listOf("Bandra West", "Bandra Kurla Complex"), results?.map { it.title })

        val first = root.all<LocationSearchItemView>().first()
        assertEquals("Bandra West", first.location?.title)
        // Picking a result finishes the search screen, and the home screen's live data moves to
        // Mumbai with the picked title.
        first.performClick()
        assertTrue(activity.isFinishing)
        idleUntil { home.viewModel.homeDataLiveData.value?.location?.displaySubtitle == "Mumbai" }
        assertEquals("Bandra West", home.viewModel.homeDataLiveData.value?.location?.displayTitle)
    }

    /**
     * Waits for the "Add address" label, clicks the label's parent view rather than the label
     * itself, then waits until the fragment tagged SaveAddressFragment has a view, which it
     * returns.
     */
    private fun openForm(activity: LocationSearchActivity): View {
        val root = activity.window.decorView
        idleUntil { root.all<TextView>().any { it.text.toString() == "Add address" } }
        (root.all<TextView>().first { it.text.toString() == "Add address" }.parent as View).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("SaveAddressFragment")?.view != null }
        return (activity.supportFragmentManager.findFragmentByTag("SaveAddressFragment") as SaveAddressFragment).requireView()
    }

    @Test
    fun theFormsChangeOpensTheChangeOfLocationInItsPlaceAndBackReturnsToTheSearch() {
        val activity = search(null)
        val formView = openForm(activity)
        idleUntil { formView.all<TextView>().any { it.text.toString() == "Change" } }
        formView.all<TextView>().first { it.text.toString() == "Change" }.performClick()
        idleUntil { activity.findFragment("ChangeLocationFragment")?.view != null }
        assertTrue(activity.isChangeLocationShown)
        assertEquals(View.GONE, activity.binding.saveAddressContainer.visibility)
        assertEquals(View.VISIBLE, activity.binding.changeLocationContainer.visibility)

        // Back from the change-location panel should restore the search container rather than the
        // form or the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, activity.binding.selectLocationContainer.visibility)
        assertEquals(View.GONE, activity.binding.changeLocationContainer.visibility)
    }

    @Test
    fun anAddressSavesAfterTheFormRefusesOneWithoutHouseNumber() {
        val activity = search(null)
        val root = activity.window.decorView
        val formView = openForm(activity)
        // The form's fields are created as recycler rows, so the test waits until all three
        // EditTexts exist.
        idleUntil { formView.findViewById<RecyclerView>(R.id.save_address_fields).all<EditText>().size == 3 }

        formView.findViewById<ViewGroup>(R.id.save_address_tags).all<TextView>().first { it.text.toString() == "home" }.performClick()
        // With the home tag chosen but no house number, saving must show the toast and send no
        // request; idling the looper lets the toast be posted.
        formView.findViewById<View>(R.id.save_address_button).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Please enter House / flat / floor no.", ShadowToast.getTextOfLatestToast())
        assertFalse(server.requests.contains("POST address/save"))

        val fields = formView.findViewById<RecyclerView>(R.id.save_address_fields).all<EditText>()
        fields.first { it.hint.toString() == "House / flat / floor no." }.setText("12, Green Park")
        fields.first { it.hint.toString() == "Area / sector / locality" }.setText("Connaught Place")
        formView.findViewById<View>(R.id.save_address_button).performClick()
        // The saved address appears as a pinned item titled "Home", even though the chosen tag was
        // the lowercase "home".
        idleUntil { root.all<PinnedInnerLocationItemView>().any { it.location?.title == "Home" } }
        val saved = root.all<PinnedInnerLocationItemView>().first { it.location?.title == "Home" }
        // The subtitle joins the house and area values with a comma and a space.
        assertEquals("12, Green Park, Connaught Place", saved.location?.subtitle)
        assertTrue(server.requests.contains("POST address/save"))
    }

    @Test
    fun aSharedAddressSavesBehindTheShimmerAndCancelCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SaveSharedAddressActivity::class.java)
            .putExtra("house", "4, Lodhi Estate").putExtra("area", "Lodhi Road").putExtra("tag", "work")
        val activity = Robolectric.buildActivity(SaveSharedAddressActivity::class.java, intent).setup().get()
        val shimmer = activity.binding!!.shimmerView
        activity.window.decorView.all<Button>().first { it.text.toString() == "Save address" }.performClick()
        // The shimmer is already visible right after the click, before any looper work, while the
        // save is in flight.
        assertEquals(View.VISIBLE, shimmer.visibility)
        idleUntil { activity.isFinishing && shimmer.visibility == View.GONE }
        assertTrue(activity.isFinishing)
        assertTrue(server.requests.contains("POST address/save"))

        // A second activity is built from the same intent; Cancel must finish it at once, with no
        // idling needed.
        val other = Robolectric.buildActivity(SaveSharedAddressActivity::class.java, intent).setup().get()
        other.window.decorView.all<Button>().first { it.text.toString() == "Cancel" }.performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun theSavedAddressesActionButtonOpensTheAddressForm() {
        val activity = Robolectric.buildActivity(UserAddressesActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.user_addresses_add).performClick()
        // The add button only starts AddressFormActivity, which is checked through the next
        // started intent.
        assertEquals(AddressFormActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun theAddressFormStaysShownWhenTheScreenIsRecreated() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LocationSearchActivity::class.java)
        val controller = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup()
        openForm(controller.get())
        // recreate() replaces the activity, so controller.get() afterwards returns the new
        // instance, which must still show the form and hide the search container.
        controller.recreate()
        assertEquals(View.VISIBLE, controller.get().binding.saveAddressContainer.visibility)
        assertEquals(View.GONE, controller.get().binding.selectLocationContainer.visibility)
    }
}
