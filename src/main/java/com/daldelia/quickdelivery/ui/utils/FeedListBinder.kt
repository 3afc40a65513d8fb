package com.daldelia.quickdelivery.ui.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.databinding.LayoutFeedListBinding
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Shows a feed in [binding]'s list, whose adapter is a [UniversalAdapter]: a grid of [spanCount]
 * columns in which each item takes the columns it asks for, refilled with every list of
 * [listUpdateEvent] while [fragment]'s view lives. [scrollListener], when given, is told of scrolls.
 */
fun bindFeedList(
    binding: LayoutFeedListBinding,
    fragment: Fragment,
    scrollListener: RecyclerView.OnScrollListener?,
    listUpdateEvent: LiveData<List<UniversalRvData>>,
    spanCount: Int,
) {
    val recyclerView = binding.recyclerView
    val adapter = recyclerView.adapter as UniversalAdapter
    recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(recyclerView.context, spanCount)
    scrollListener?.let { recyclerView.addOnScrollListener(it) }
    listUpdateEvent.observe(fragment.viewLifecycleOwner) { items -> adapter.setData(items) }
}
