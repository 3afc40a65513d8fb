/*
 * Shows review pages in one adapter that lives as long as the fragment. Each answer is pushed into
 * [reviewsLD] with a further-page flag and observed per view. handleResponse reads the page from a
 * successful Resource, then appends it or replaces the list, depending on the view model's
 * isPaginationRequest.
 */
package com.zomato.reviewsFeed.reviewv2.views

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
import com.zomato.commons.network.Resource
import com.zomato.reviewsFeed.reviewv2.viewmodel.ReviewListViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A restaurant's reviews, a page at a time: a further page adds to the list, a first page replaces it.
 */
class ReviewListFragment : Fragment() {
    val adapter = UniversalAdapter(emptyList())

    /**
     * Scoped to this fragment, so each call gives the same view model and the same flag.
     */
    fun getViewModel(): ReviewListViewModel = ViewModelProvider(this)[ReviewListViewModel::class.java]

    /** Each answer, with whether it is a further page. */
    val reviewsLD = MutableLiveData<Pair<Resource<*>, Boolean>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@ReviewListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reviewsLD.observe(viewLifecycleOwner, ActionObserver(this, 23))
    }

    fun handleResponse(response: Resource<*>) {
        // Loading and error answers leave the list as it is.
        if (response.status != Resource.Status.SUCCESS) return
        // Data that is not a list, and items that are not UniversalRvData, are dropped. Null data
        // gives an empty page, which on a first page is passed to setData empty.
        val reviews = (response.data as? List<*>).orEmpty().filterIsInstance<UniversalRvData>()
        // isPaginationRequest must be set before the answer arrives. With the flag true, an empty
        // page appends nothing.
        if (getViewModel().isPaginationRequest) adapter.addData(reviews) else adapter.setData(reviews)
    }
}
