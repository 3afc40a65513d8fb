/*
 * Shows a single location title in a TextView. onViewCreated registers the observer first, then
 * reads the header from the arguments into headerLiveData. locationSnippetLiveData maps each
 * header through LiveDataUtils.map with G, and the view shows the title text when the mapped value
 * is a LocationSnippetData.
 */
package com.application.zomato.tabbed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.G
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.location.LocationSnippetData
import com.zomato.lifecycle.LiveDataUtils

/**
 * The live events tab: its header's location shows at the top of the page.
 */
class ZomatoLiveTabsFragment : Fragment() {

    val headerLiveData = MutableLiveData<SearchSnippetHeaderData?>()
    val locationSnippetLiveData: LiveData<Any?> = LiveDataUtils.map(headerLiveData, G(this, 19))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because of the safe cast, any other mapped value, null included, sets the text to null.
        locationSnippetLiveData.observe(viewLifecycleOwner) { (view as TextView).text = (it as? LocationSnippetData)?.title?.text }
        // A missing header argument, or one of another type, sets null.
        headerLiveData.value = arguments?.getSerializable(ARG_HEADER) as? SearchSnippetHeaderData
    }

    companion object {
        const val ARG_HEADER = "header_data"
    }
}
