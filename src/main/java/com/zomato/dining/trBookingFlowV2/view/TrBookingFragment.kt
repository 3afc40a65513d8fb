package com.zomato.dining.trBookingFlowV2.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.review.ActionObserver
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.commons.events.EventWrapper
import com.zomato.dining.trBookingFlowV2.viewmodel.TrBookingViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

class TrBookingFragment : androidx.fragment.app.Fragment() {

    /** A loader over the whole page. */
    class LoaderOverlay(context: Context) : FrameLayout(context) {
        init {
            addView(ProgressBar(context))
            visibility = View.GONE
        }

        fun setLoading(loading: Boolean) {
            visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    class Binding(val root: FrameLayout, val loaderOverlay: LoaderOverlay)

    lateinit var binding: Binding

    /** Whether a refresh of the page runs, and the items that show loaders meanwhile. */
    var isRefreshing = false
        private set
    val itemLoadersLD = MutableLiveData<List<Int>>()

    /** The refreshes the page is asked for. */
    val refreshEventLD = MutableLiveData<EventWrapper<RefreshTrBookingPageActionData>>()

    fun getViewModel(): TrBookingViewModel = ViewModelProvider(this)[TrBookingViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val overlay = LoaderOverlay(inflater.context)
        binding = Binding(FrameLayout(inflater.context).apply { addView(overlay) }, overlay)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshEventLD.observe(viewLifecycleOwner, ActionObserver(this, 10))
    }

    fun onPageRefreshStarted() {
        isRefreshing = true
    }

    fun showItemLoaders(indexes: List<Int>?) {
        itemLoadersLD.value = indexes.orEmpty()
    }

    fun handleBookingAction(action: ActionItemData?) = ActionItemResolver.resolve(action, activity)
}
