package com.zomato.library.locations.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.npsreview.view.MultiTouchListener
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchListener
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.library.locations.address.v2.models.AddressFormSource
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.data.TopSearchSnippetData

/**
 * Location search: a query field over the top snippets. Touching the list hides the keyboard;
 * "use current location" fetches the device location and selects it.
 */
class LocationSearchFragment : Fragment(), LocationSearchAdapter.Listener, LocationFetchListener {

    companion object {
        const val KEY_TOP_SNIPPETS = "top_snippets"
        const val KEY_ADDRESS_FORM_SOURCE = "address_form_source"

        @JvmStatic
        fun newInstance(topSnippets: ArrayList<TopSearchSnippetData>?, source: AddressFormSource?): LocationSearchFragment =
            LocationSearchFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_TOP_SNIPPETS, topSnippets)
                    putSerializable(KEY_ADDRESS_FORM_SOURCE, source)
                }
            }
    }

    private val adapter = LocationSearchAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val snippets = arguments?.getSerializable(KEY_TOP_SNIPPETS) as? List<TopSearchSnippetData>
        adapter.setItems(snippets.orEmpty())
        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LocationSearchFragment.adapter
            setOnTouchListener(MultiTouchListener(this@LocationSearchFragment, 10))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(EditText(context).apply { isSingleLine = true })
            addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onUseCurrentLocationClicked(source: String) {
        val fetcher = LocationKit.getLocationFetcher()
        fetcher.addListener(this)
        fetcher.fetchLocation(activity, true)
    }

    override fun onLocationReceived(zomatoLocation: ZomatoLocation?) {
        // The kit has already made the fix the selected location; the search is done.
        if (zomatoLocation == null) return
        activity?.takeIf { !it.isFinishing }?.onBackPressedDispatcher?.onBackPressed()
    }

    @Suppress("DEPRECATION")
    override fun getAddressFormSource(): AddressFormSource? =
        arguments?.getSerializable(KEY_ADDRESS_FORM_SOURCE) as? AddressFormSource
}
