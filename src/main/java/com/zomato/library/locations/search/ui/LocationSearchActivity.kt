package com.zomato.library.locations.search.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.library.locations.address.snippets.locationsnippettype2.SnippetClickDispatcher
import com.zomato.library.locations.address.v2.models.AddressFormSource
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemHandler
import com.zomato.ui.lib.data.action.AddAddressActionData
import android.transition.TransitionManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import com.zomato.crystal.v3.views.DispatchRunnable
import com.zomato.library.locations.search.model.LocationSearchDataModel

/**
 * Picks the app's location: the search over a dimmed background (a tap there goes back), and the
 * form that adds an address, opened from the search's "add address" snippet.
 */
class LocationSearchActivity : AppCompatActivity(), LocationSearchFragment.Callbacks, ActionItemHandler,
    SaveAddressFragment.Communicator {

    /**
     * What made the screen go back.
     */
    enum class BackPressSource { Background }

    var backPressSource: BackPressSource? = null

    override val presenter: LocationSearchViewModel by lazy { ViewModelProvider(this)[LocationSearchViewModel::class.java] }

    /**
     * The screen's views: the search ([selectLocationContainer]) and, shown in its place one at a time, the change
     * of location, the location to confirm and the address form; [headerContainer] above them.
     */
    class Binding(
        val rootLayout: ViewGroup,
        val contentLayout: ViewGroup,
        val backgroundView: View,
        val headerContainer: TextView,
        val selectLocationContainer: FrameLayout,
        val changeLocationContainer: FrameLayout,
        val addAddressContainer: FrameLayout,
        val saveAddressContainer: FrameLayout,
    ) : ViewBinding {
        override fun getRoot(): View = rootLayout
    }

    lateinit var binding: Binding

    val model: LocationSearchDataModel by lazy { ViewModelProvider(this)[LocationSearchDataModel::class.java] }

    var isConfirmLocationShown = false
        private set
    var isChangeLocationShown = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val background = View(this).apply {
            setBackgroundColor(BACKGROUND_DIM)
            setOnClickListener(SnippetClickDispatcher(this@LocationSearchActivity, SnippetClickDispatcher.TYPE_LOCATION_SEARCH_ACTIVITY_BACKGROUND_VIEW))
        }
        val header = TextView(this).apply { setText(R.string.location_search_title) }
        val container = FrameLayout(this).apply { id = R.id.location_search_container }
        fun step(id: Int) = FrameLayout(this).apply {
            this.id = id
            visibility = View.GONE
        }
        val change = step(R.id.location_change_container)
        val addAddress = step(R.id.location_add_address_container)
        val saveAddress = step(R.id.location_save_address_container)
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(header)
            listOf(container, change, addAddress, saveAddress).forEach {
                addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            }
        }
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(background, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.size_75)))
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        setContentView(root)
        binding = Binding(root, content, background, header, container, change, addAddress, saveAddress)
        if (savedInstanceState == null) {
            val fragment = LocationSearchFragment.newInstance(null, AddressFormSource.LOCATION_SEARCH, intent.getStringExtra(EXTRA_QUERY))
            supportFragmentManager.beginTransaction().add(R.id.location_search_container, fragment, TAG_SEARCH).commitNow()
        }
        if (supportFragmentManager.backStackEntryCount > 0) {
            container.visibility = View.GONE
            saveAddress.visibility = View.VISIBLE
        }
        // Back from the address form, and from a step opened over it, shows the search again.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                transitionContainers(container, saveAddress)
                listOf(change, addAddress).forEach { it.visibility = View.GONE }
                setChangeLocationShown(false)
            }
        }
    }

    /** Shows [show] in place of [hide], animated. */
    fun transitionContainers(show: View, hide: View) {
        TransitionManager.beginDelayedTransition(binding.contentLayout)
        hide.visibility = View.GONE
        show.visibility = View.VISIBLE
    }

    /** Shows the change of location [show] in place of [hide]; the header stays unless it opens full screen. */
    fun transitionToChangeLocation(show: View, hide: View, config: LocationSearchActivityStarterConfig) {
        transitionContainers(show, hide)
        binding.headerContainer.visibility = if (config.isLocationFullScreen) View.GONE else View.VISIBLE
    }

    fun setConfirmLocationShown(shown: Boolean) {
        isConfirmLocationShown = shown
    }

    fun setChangeLocationShown(shown: Boolean) {
        isChangeLocationShown = shown
    }

    /** Full screen hides the dimmed background above the content. */
    fun setLocationFullScreen(fullScreen: Boolean) {
        binding.backgroundView.visibility = if (fullScreen) View.GONE else View.VISIBLE
    }

    /** Whether this screen may go on to add an address for the picked location. */
    fun isAddressFlowSupported(): Boolean = intent.getBooleanExtra(EXTRA_ADDRESS_FLOW_SUPPORTED, true)

    /** The header names the location the flow started from. */
    fun setupHeader(config: LocationSearchActivityStarterConfig) {
        val location = config.mapConfig?.zomatoLocation ?: config.currentLocation
        binding.headerContainer.text = location?.entityTitle ?: location?.displayTitle ?: getString(R.string.location_search_title)
    }

    /**
     * Leaves the search once a location is picked: back over the dimmed background, and again if it still shows
     * once the step's transition is over.
     */
    fun dismissSearch() {
        binding.rootLayout.post(DeferredRunnable(this, 9))
    }

    fun findFragment(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        LocationUtils.trackingHelper?.trackLocationEvent(
            "location_search_back", mapOf("source" to (backPressSource?.name ?: "system")),
        )
        backPressSource = null
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    /**
     * "add_address" opens the address form over the search; other actions run as anywhere else in
     * the app.
     */
    override fun handleActionClick(data: ActionItemData?) {
        data ?: return
        if (data.actionType == ACTION_ADD_ADDRESS) {
            val source = (data.actionData as? AddAddressActionData)?.source
            supportFragmentManager.beginTransaction()
                .replace(R.id.location_save_address_container, SaveAddressFragment.newInstance(source), TAG_SAVE_ADDRESS)
                .addToBackStack(TAG_SAVE_ADDRESS)
                .commit()
            transitionContainers(binding.saveAddressContainer, binding.selectLocationContainer)
        } else {
            resolveActionItem(this, data)
        }
    }

    /**
     * The form is done: back to the search, which asks again so a new address shows there.
     */
    override fun closeScreen() {
        supportFragmentManager.popBackStack()
        presenter.refreshResults()
    }

    /**
     * The form wants another location: the change of location opens in its place.
     */
    override fun openLocationSearch(config: LocationSearchActivityStarterConfig) {
        binding.rootLayout.post(DispatchRunnable(20, this, config))
    }

    companion object {
        const val EXTRA_QUERY = "query"
        const val EXTRA_ADDRESS_FLOW_SUPPORTED = "address_flow_supported"
        const val ACTION_ADD_ADDRESS = "add_address"
        private const val TAG_SEARCH = "LocationSearchFragment"
        private const val TAG_SAVE_ADDRESS = "SaveAddressFragment"
        private const val BACKGROUND_DIM = 0x99000000.toInt()
    }
}
