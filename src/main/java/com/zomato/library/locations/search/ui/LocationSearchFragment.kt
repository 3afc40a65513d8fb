/*
 * The host activity is looked up in onAttach as the source of the search view model. onViewCreated
 * then observes that model's answers and sends every edit of the query field to it as a new
 * search, and showResult moves each answer into the adapter and the error view. Taps from the
 * adapter pick a location through LocationKit and close the activity. "Use current location" goes
 * through the kit's fetcher, with this fragment registered as its listener. The presenter read in
 * onViewCreated depends on the reference that onAttach sets.
 */
package com.zomato.library.locations.search.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.npsreview.view.MultiTouchListener
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchListener
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.network.Resource
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable
import com.zomato.library.locations.address.snippets.locationsnippettype2.SnippetClickDispatcher
import com.zomato.library.locations.address.v2.models.AddressFormSource
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.TopSearchSnippetData
import java.lang.ref.WeakReference

/**
 * Location search: a query field over the top snippets, the saved addresses and the places the
 * server finds for the query. Picking one makes it the app's location. Touching the list hides
 * the keyboard; "use current location" fetches the device location and selects it.
 */
class LocationSearchFragment : Fragment(), LocationSearchAdapter.Listener, LocationFetchListener {

    /**
     * The host that runs the searches.
     */
    interface Callbacks {
        /**
         * May be null, and then the fragment observes nothing and runs no search.
         */
        val presenter: LocationSearchViewModel?
    }

    /**
     * Argument keys shared by newInstance and the reads in onCreateView, onViewCreated and
     * getAddressFormSource.
     */
    companion object {
        const val KEY_TOP_SNIPPETS = "top_snippets"
        const val KEY_ADDRESS_FORM_SOURCE = "address_form_source"
        const val KEY_QUERY = "query"

        /**
         * A null topSnippets list becomes an empty adapter list, and a null query becomes an
         * initial search for the empty string.
         */
        @JvmStatic
        fun newInstance(topSnippets: ArrayList<TopSearchSnippetData>?, source: AddressFormSource?, query: String? = null): LocationSearchFragment =
            LocationSearchFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_TOP_SNIPPETS, topSnippets)
                    putSerializable(KEY_ADDRESS_FORM_SOURCE, source)
                    putString(KEY_QUERY, query)
                }
            }

        /**
         * The results list came to rest after a scroll: the keyboard goes down so the results
         * can be read.
         */
        @JvmStatic
        fun onScrollIdle(fragment: LocationSearchFragment) {
            KeyboardUtils.hideKeyboard(fragment.activity)
        }
    }

    class Binding(val recyclerView: RecyclerView)

    lateinit var binding: Binding
        private set

    /**
     * Created once for each fragment instance, so it outlives a destroyed view; onCreateView sets
     * the argument snippets into it again each time a view is made.
     */
    private val adapter = LocationSearchAdapter(this)
    /**
     * Weak, so the fragment does not keep the activity alive; it is null when the context does not
     * implement Callbacks.
     */
    var callbacksRef: WeakReference<Callbacks>? = null
        private set
    private var errorView: TextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a Callbacks leaves this null, and onViewCreated then returns before
        // observing or searching.
        callbacksRef = (context as? Callbacks)?.let { WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val snippets = arguments?.getSerializable(KEY_TOP_SNIPPETS) as? List<TopSearchSnippetData>
        // Missing or wrongly typed snippet arguments show an empty list rather than failing.
        adapter.setItems(snippets.orEmpty())
        val recyclerView = RecyclerView(context).apply {
            id = R.id.location_search_results
            layoutManager = LinearLayoutManager(context)
            adapter = this@LocationSearchFragment.adapter
            setOnTouchListener(MultiTouchListener(this@LocationSearchFragment, 10))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    // Only the idle state posts work, so a fling posts once when it stops, not on
                    // every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) rv.post(DispatchRunnable(this@LocationSearchFragment, 6))
                }
            })
        }
        binding = Binding(recyclerView)
        val error = TextView(context).apply {
            setText(R.string.location_search_failed)
            visibility = View.GONE
            setOnClickListener(SnippetClickDispatcher(this@LocationSearchFragment, SnippetClickDispatcher.TYPE_LOCATION_SEARCH_FRAGMENT_ERROR_VIEW))
        }
        errorView = error
        val queryView = EditText(context).apply {
            id = R.id.location_search_query
            isSingleLine = true
            setHint(R.string.location_search_hint)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(queryView)
            addView(error)
            // Height 0 with weight 1 lets the list take all the space left below the query field
            // and the error text.
            addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a presenter, the results are never observed and typing does not search.
        val presenter = callbacksRef?.get()?.presenter ?: return
        // Tied to viewLifecycleOwner, so the observer goes away with the view and a recreated view
        // subscribes once more without duplicates.
        presenter.resultLiveData.observe(viewLifecycleOwner) { showResult(it) }
        val queryView = view.findViewById<EditText>(R.id.location_search_query)
        queryView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Every edit searches, including the text set programmatically below; the view
                // model trims it before the request.
                presenter.search(s?.toString().orEmpty())
            }
        })
        // Only on first creation, so a recreated fragment does not start its initial search again.
        if (savedInstanceState == null) {
            val query = arguments?.getString(KEY_QUERY).orEmpty()
            // A non-empty query goes into the field and its watcher runs the search; for example,
            // "pizza " shows in the field and is searched as "pizza". An empty query is searched
            // directly.
            if (query.isEmpty()) presenter.search("") else queryView.setText(query)
        }
    }

    private fun showResult(resource: Resource<com.zomato.library.locations.search.model.LocationSearchResult>?) {
        // Only the ERROR status shows the error text; loading and success hide it.
        errorView?.visibility = if (resource?.status == Resource.Status.ERROR) View.VISIBLE else View.GONE
        // An answer without data leaves the list as it is.
        val result = resource?.data ?: return
        // Null top snippets keep the ones shown, while saved addresses and results are always
        // replaced, with null becoming empty.
        result.topSnippets?.let { adapter.setItems(it) }
        adapter.setLocations(result.savedAddresses.orEmpty(), result.results.orEmpty())
    }

    override fun onLocationSelected(location: LocationItemData) = pick(location)

    override fun onLocationClicked(location: LocationItemData) = pick(location)

    private fun pick(item: LocationItemData) {
        // An item without a location is ignored, and nothing is selected or closed.
        val location = item.zomatoLocation ?: return
        LocationKit.getInstance().selectLocation(location)
        // Skips finish when the activity is already finishing, so a second quick tap does nothing
        // more.
        activity?.takeIf { !it.isFinishing }?.finish()
    }

    /**
     * The search row was tapped: an unselected one puts the cursor in the query field.
     */
    override fun onSearchItemClicked(view: View?, selected: Boolean) {
        if (!selected) this.view?.findViewById<EditText>(R.id.location_search_query)?.requestFocus()
    }

    override fun onUseCurrentLocationClicked(source: String) {
        val fetcher = LocationKit.getLocationFetcher()
        // The listener is registered before the fetch starts, so the result reaches
        // onLocationReceived.
        fetcher.addListener(this)
        fetcher.fetchLocation(activity, true)
    }

    override fun onLocationReceived(zomatoLocation: ZomatoLocation?) {
        // The kit has already made the fix the selected location; the search is done.
        if (zomatoLocation == null) return
        // A null fix leaves the search open.
        activity?.takeIf { !it.isFinishing }?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * A missing or wrongly typed argument gives null.
     */
    @Suppress("DEPRECATION")
    override fun getAddressFormSource(): AddressFormSource? =
        arguments?.getSerializable(KEY_ADDRESS_FORM_SOURCE) as? AddressFormSource
}
