package com.library.zomato.ordering.dine.history.orderDetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.brandreferral.view.CallbackObserver
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * A past dine-in order: its rows, an overlay while it loads, and the page header its host shows.
 */
class DineHistoryOrderFragment : Fragment() {

    /** The host that draws the page header. */
    interface InteractionListener {
        fun updatePageHeader(data: TextData?)
    }

    val pageModelLD = MutableLiveData<DineHistoryPageModel>()
    var nitroOverlay: NitroOverlay? = null
    private val rvAdapter = UniversalAdapter(emptyList())

    val interactionListener: InteractionListener?
        get() = (parentFragment as? InteractionListener) ?: (activity as? InteractionListener)

    fun getRvAdapter(): UniversalAdapter = rvAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return FrameLayout(context).apply {
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = rvAdapter
            })
            addView(NitroOverlay(context).also { nitroOverlay = it })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(pageModelLD, viewLifecycleOwner, CallbackObserver(this, 13))
    }
}
