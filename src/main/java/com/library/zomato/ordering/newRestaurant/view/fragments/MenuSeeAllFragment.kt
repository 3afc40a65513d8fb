/*
 * Builds the page's views in code: a frame that stacks a list, then a progress bar, then an error
 * text, so the later children draw over the list. onCreateView creates the adapter and the view
 * holder and keeps them in fields. onViewCreated then starts observing itemsLD, so that
 * observation begins only after those fields are set and is tied to the view's lifecycle rather
 * than the fragment's.
 */
package com.library.zomato.ordering.newRestaurant.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The "see all" page of a menu section: its items, with progress while they load and an error
 * message when they fail.
 */
class MenuSeeAllFragment : Fragment() {

    /** The page's progress and error views. */
    class ViewHolder(val progressView: View?, val errorView: View?, val errorTextView: ZTextView?)

    var viewHolder: ViewHolder? = null
    var adapter: UniversalAdapter? = null
    val itemsLD = MutableLiveData<Resource<List<UniversalRvData>>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The adapter starts with no items and is kept in the field, so code outside this method
        // can hand it rows later.
        val listAdapter = UniversalAdapter(emptyList()).also { adapter = it }
        val progress = ProgressBar(context)
        // The error text is added fully transparent, so it takes its place in the frame without
        // showing until its alpha is raised.
        val errorText = ZTextView(context).apply { alpha = 0f }
        // The same text view is passed as both errorView and errorTextView, so showing or hiding
        // the error and setting its text act on one view.
        viewHolder = ViewHolder(progress, errorText, errorText)
        return FrameLayout(context).apply {
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = listAdapter
            })
            addView(progress)
            addView(errorText)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner is used because the observer must stop when the view is destroyed,
        // even though the fragment itself may live on.
        LifecycleObserverUtils.observe(itemsLD, viewLifecycleOwner, CallbackObserver(this, 19))
    }
}
