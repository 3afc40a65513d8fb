/*
 * Applies values observed from the home list's sources to a HomeListFragment, with kind choosing
 * which update a value means. Each branch hard-casts value to the type it expects, so a value of
 * another type throws ClassCastException. Most branches unwrap an EventWrapper and read its data
 * with safe casts, so a payload of an unexpected type becomes null or is ignored. Kinds outside 0
 * to 6 sync the pill rail of a MoneyV2HomeListFragment.
 */
package com.library.zomato.ordering.home

import android.view.View
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.zomato.commons.events.EventWrapper
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.data.action.SearchRefreshContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2Type69MaxQuantityPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2Type69QuantityPayload
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import kotlin.jvm.internal.Ref

class HomeListEventHandler(
    val fragment: HomeListFragment,
    val kind: Int
) : ValueObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind 0: preparePreFetchedResult runs before the list and content views are shown.
            // The list is bound through runAfterLayout, and not at all when recyclerView is null.
            0 -> {
                val list = value as List<*>
                HomeListFragment.Companion
                fragment.preparePreFetchedResult()
                fragment.recyclerView?.setVisibility(View.VISIBLE)
                fragment.contentView?.setVisibility(View.VISIBLE)
                fragment.nitroOverlay?.setOverlayType(0)
                fragment.recyclerView?.let { recyclerView ->
                    UiUtils.runAfterLayout(recyclerView) { fragment.setupPreFetchedResult(list) }
                }
            }
            1 -> {
                val eventWrapper = value as EventWrapper<*>
                HomeListFragment.Companion
                val payload = eventWrapper.data
                // OrderItem maps to a quantity payload and MenuItemMaxQuantityAllowedPayload to a
                // max-quantity payload. Null or any other data is ignored.
                when (payload) {
                    is OrderItem -> fragment.dispatchQuantityPayload(
                        V2Type69QuantityPayload(payload.item_id, payload.quantity)
                    )
                    is MenuItemMaxQuantityAllowedPayload -> fragment.dispatchQuantityPayload(
                        V2Type69MaxQuantityPayload(payload.itemId, payload.maxQuantity)
                    )
                }
            }
            2 -> {
                val eventWrapper = value as EventWrapper<*>
                HomeListFragment.Companion
                val payload = eventWrapper.data as? RefreshPageData
                // The match is case-sensitive because ignoreCase is false. A null payload or page
                // compares unequal, so only a page of exactly "search" triggers a refresh.
                if (payload?.page.equals("search", false)) {
                    HomeListFragment.onSearchPageRefresh(fragment)
                }
            }
            3 -> {
                val eventWrapper = value as EventWrapper<*>
                HomeListFragment.Companion
                val payload = eventWrapper.data as? SearchRefreshContainerData
                // The stored ids are replaced only when id is non-null; otherwise the previous ids
                // stay. onSearchRefresh still runs, and gets null when data is not
                // SearchRefreshContainerData.
                payload?.id?.let { fragment.searchRefreshContainerIds = listOf(it) }
                fragment.onSearchRefresh((eventWrapper.data as? SearchRefreshContainerData)?.searchRefreshData)
            }
            4 -> {
                val eventWrapper = value as EventWrapper<*>
                HomeListFragment.Companion
                val payload = eventWrapper.data as? AddOrUpdateTabSnippetItemActionData
                // payload is null when data has another type, and it is passed through unchanged.
                HomeRvUpdater.addOrUpdateTabSnippetItem(fragment.getUniversalAdapter(), payload)
            }
            5 -> {
                val eventWrapper = value as EventWrapper<*>
                HomeListFragment.Companion
                HomeRvUpdater.updateContainerItems(fragment.recyclerView, eventWrapper.data as? List<*>)
            }
            6 -> {
                // Kind 6: when no parent provides a ResourceCallback, the return leaves onChanged
                // with the resource unhandled.
                val resource = value as Resource<*>
                HomeListFragment.Companion
                (fragment.getFromParent(HomeListFragment.ResourceCallback::class.java)
                    ?: return).onResourceUpdate(resource)
            }
            else -> {
                // Sync the selection state of the pills in the horizontal pill rail
                val pillDataList = value as List<GenericPillData>
                MoneyV2HomeListFragment.Companion
                // Throws ClassCastException unless the fragment is a MoneyV2HomeListFragment.
                val homeListFragment = fragment as MoneyV2HomeListFragment
                val pair = homeListFragment.findPillsContainer(homeListFragment.getUniversalAdapter())
                val containerPosition = pair.first
                // A null first element means no pill container was found, so nothing is updated.
                if (containerPosition != null) {
                    val position = (containerPosition as Int).toInt()
                    // Holds the rail index of the selected pill, where -1 means none. When several
                    // pills are selected, the last one in pillDataList wins.
                    var selectedPosition = Ref.IntRef()
                    selectedPosition.element = -1
                    val item = homeListFragment.getUniversalAdapter().getItem(position) as? HorizontalRvData
                    for (pillData in pillDataList) {
                        if (item != null) {
                            val horizontalItems = item.horizontalListItems
                            if (horizontalItems != null) {
                                val index = horizontalItems.indexOfFirst { it is GenericPillData && it.getId() == pillData.getId() }
                                if (pillData.isSelected() == true) {
                                    selectedPosition.element = index
                                }
                                // Sends one payload per pill so that only that pill is rebound.
                                // Example: a rail [A, B, C] with pills A, B (selected) and C gives
                                // three updates with indexes 0, 1 and 2, and selectedPosition ends
                                // at 1.
                                homeListFragment.getUniversalAdapter()
                                    .notifyItemChanged(position, HorizontalListVR.HorizontalVRPayload.ItemUpdate(index, pillData))
                            }
                        }
                    }
                    if (selectedPosition.element != -1) {
                        // The scroll is posted so it runs later on the view's message queue, after
                        // the updates above have been issued.
                        homeListFragment.recyclerView?.post { homeListFragment.scrollPillRailTo(position, selectedPosition.element) }
                    }
                }
            }
        }
    }
}
