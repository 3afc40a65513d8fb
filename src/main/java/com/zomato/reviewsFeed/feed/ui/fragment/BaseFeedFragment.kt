/*
 * Shows a feed in a vertical list built in code. The adapter is created with the fragment and
 * reused by each new view, so its items outlive a rebuilt view. [removeItemLD] is observed per
 * view, from onViewCreated until that view is destroyed.
 */
package com.zomato.reviewsFeed.feed.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.review.ActionObserver
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * A feed of posts and comments in a list.
 */
open class BaseFeedFragment : Fragment() {
    /**
     * Starts empty; subclasses reach it through getFeedAdapter.
     */
    private val feedAdapter = UniversalAdapter(emptyList())

    fun getFeedAdapter(): UniversalAdapter = feedAdapter

    /** The items to remove from the feed: the last one, or a comment. */
    val removeItemLD = MutableLiveData<Any>()

    /**
     * Open so subclasses can return their own view model. The default is scoped to this fragment,
     * so repeated calls give the same instance.
     */
    open fun getFeedViewModel(): BaseFeedViewModel = ViewModelProvider(this)[BaseFeedViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = feedAdapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        removeItemLD.observe(viewLifecycleOwner, ActionObserver(this, 19))
    }
}
