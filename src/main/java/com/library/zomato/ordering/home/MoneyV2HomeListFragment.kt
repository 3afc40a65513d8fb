package com.library.zomato.ordering.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillRailData
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillVR

/**
 * The Money V2 home list: a pill rail above the feed; the selected pill is kept in sync on the rail.
 */
class MoneyV2HomeListFragment : HomeListFragment() {

    val moneyViewModel: MoneyV2HomeListViewModel by lazy { ViewModelProvider(this)[MoneyV2HomeListViewModel::class.java] }

    override fun getRenderers(): List<BaseViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        super.getRenderers() + HorizontalListVR(GenericPillRailData::class.java, listOf(GenericPillVR { moneyViewModel.selectPill(it.getId()) }))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.preFetchedResultLD.value?.firstNotNullOfOrNull { it as? GenericPillRailData }
            ?.let { rail -> moneyViewModel.setPills(rail.horizontalListItems.orEmpty().filterIsInstance<GenericPillData>()) }
        moneyViewModel.pillsLD.observe(viewLifecycleOwner, HomeListEventHandler(this, 7))
        // A newly selected pill shows the feed from its top.
        moneyViewModel.selectedPillLD.observe(viewLifecycleOwner, HomeEventForwarder({ recyclerView?.scrollToPosition(0) }, 7))
    }

    /** The position of the pill rail in [adapter] (null when there is none) and the rail. */
    fun findPillsContainer(adapter: UniversalAdapter): Pair<Int?, HorizontalRvData?> {
        val position = adapter.items.indexOfFirst { item -> item is HorizontalRvData && item.horizontalListItems.orEmpty().any { it is GenericPillData } }
        return if (position < 0) Pair(null, null) else Pair(position, adapter.items[position] as HorizontalRvData)
    }

    /** Scrolls the pill rail at [position] of the feed so that its pill at [pillPosition] shows. */
    fun scrollPillRailTo(position: Int, pillPosition: Int) {
        val rail = recyclerView?.findViewHolderForAdapterPosition(position) as? HorizontalListVR.ViewHolder ?: return
        (rail.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPosition(pillPosition)
    }

    companion object {
        @JvmStatic
        fun newInstance(preFetchedResult: ArrayList<out UniversalRvData>): MoneyV2HomeListFragment = MoneyV2HomeListFragment().apply {
            arguments = HomeListFragment.newInstance(preFetchedResult).arguments
        }
    }
}
