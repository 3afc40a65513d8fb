/*
 * Bridges the EventManager bus to LiveData for a home list page. On creation it registers for six
 * event keys, puts each event it receives into the LiveData mapped to its key, and unregisters the
 * same keys when cleared. The prefetched list lives in preFetchedResultLD and is echoed into
 * resourceLD as a success, which reload replays.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.utils.CartEvent
import com.zomato.commons.events.EventManager
import com.zomato.commons.events.EventWrapper
import com.zomato.commons.events.ZEventListener
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A home list page's data: the prefetched feed, and the events of the app's event bus that change
 * it (cart quantities, refreshes, snippets added or updated).
 */
class HomeListViewModel : ViewModel(), ZEventListener {

    val preFetchedResultLD = MutableLiveData<List<UniversalRvData>>()
    val resourceLD = MutableLiveData<Resource<List<UniversalRvData>>>()
    val quantityEventLD = MutableLiveData<EventWrapper<*>>()
    val refreshPageEventLD = MutableLiveData<EventWrapper<*>>()
    val searchRefreshEventLD = MutableLiveData<EventWrapper<*>>()
    val addOrUpdateTabSnippetEventLD = MutableLiveData<EventWrapper<*>>()
    val updateContainerItemsEventLD = MutableLiveData<EventWrapper<*>>()
    val addBounceBackSnippetEventLD = MutableLiveData<EventWrapper<*>>()

    /**
     * This one table drives registration, dispatch and unregistration, so adding a key here wires
     * up all three.
     */
    private val eventLDs = mapOf(
        CartEvent to quantityEventLD,
        ACTION_REFRESH_PAGE to refreshPageEventLD,
        ACTION_SEARCH_REFRESH_CONTAINER to searchRefreshEventLD,
        ACTION_ADD_OR_UPDATE_TAB_SNIPPET to addOrUpdateTabSnippetEventLD,
        ACTION_UPDATE_CONTAINER_ITEMS to updateContainerItemsEventLD,
        ACTION_ADD_BOUNCE_BACK_SNIPPET to addBounceBackSnippetEventLD,
    )

    init {
        eventLDs.keys.forEach { EventManager.register(it, this) }
    }

    override fun onEventReceived(event: EventWrapper<*>) {
        // Keys outside the table are ignored. Setting value requires the main thread, and an
        // observer that is inactive at the time sees only the latest event for each key.
        eventLDs[event.key]?.value = event
    }

    /** Shows [list], the page fetched before the page was opened. */
    fun setPreFetchedResult(list: List<UniversalRvData>) {
        // resourceLD is set before preFetchedResultLD, so resource observers run first.
        resourceLD.value = Resource.success(list)
        preFetchedResultLD.value = list
    }

    /** Draws the page again from its data. */
    fun reload() {
        val list = preFetchedResultLD.value ?: return
        // Observers see two updates with the same list. For example, a three-item list goes to
        // loading with three items, then to success with three items. Without a prefetched list,
        // reload does nothing.
        resourceLD.value = Resource.loading(list)
        setPreFetchedResult(list)
    }

    override fun onCleared() {
        eventLDs.keys.forEach { EventManager.unregister(it, this) }
    }

    companion object {
        const val ACTION_REFRESH_PAGE = "refresh_page"
        const val ACTION_SEARCH_REFRESH_CONTAINER = "search_refresh_container"
        const val ACTION_ADD_OR_UPDATE_TAB_SNIPPET = "add_or_update_tab_snippet_item"
        const val ACTION_UPDATE_CONTAINER_ITEMS = "update_container_items"
        const val ACTION_ADD_BOUNCE_BACK_SNIPPET = "add_bounce_back_snippet"
    }
}
