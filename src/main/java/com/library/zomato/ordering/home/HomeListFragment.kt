package com.library.zomato.ordering.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.H
import com.application.zomato.R
import com.application.zomato.routers.SwitchTaskRunnable
import com.library.zomato.jumbo2.ActionRunnable
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.overlay.NoContentViewData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2Type69Payload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ZV2ImageTextSnippetType69VR
import com.zomato.ui.android.overlay.NitroOverlay

/**
 * A list page of the home screen; its scroll-to-top pill asks the parent to scroll up, and its
 * overlay takes the place of the list when the page has nothing to show.
 */
open class HomeListFragment : Fragment() {

    interface ParentListener {
        fun onScrollToTopClicked()
    }

    /** A parent told of each load of the page. */
    interface ResourceCallback {
        fun onResourceUpdate(resource: Resource<*>)
    }

    /**
     * Holds the data of this page's overlay while the page has a view.
     */
    class OverlayDataProvider {
        var data: NitroOverlayData? = null
    }

    var scrollToTopView: View? = null

    var recyclerView: RecyclerView? = null

    /** Brings the item at [position] near the top of the list. */
    fun scrollToPosition(position: Int) {
        view?.post(H(6, position, this))
    }

    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null

    /** Adds the bounce-back rails that events ask for to the list, which slides with its animator. */
    var bounceBackManager: BounceBackManagerImpl? = null

    var contentView: View? = null

    /** The containers that a search refresh redraws. */
    var searchRefreshContainerIds: List<String>? = null

    val viewModel: HomeListViewModel by lazy { ViewModelProvider(this)[HomeListViewModel::class.java] }

    private val adapter by lazy { UniversalAdapter(getRenderers()) }

    private val overlayDataProvider = OverlayDataProvider()

    val trackingSource: String
        get() = arguments?.getString("tracking_source") ?: "home_list"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollToTopView = view.findViewById(R.id.scroll_to_top)
        recyclerView = view.findViewById(R.id.recycler_view)
        nitroOverlay = view.findViewById<NitroOverlay>(R.id.nitro_overlay)
        contentView = view
        overlayDataProvider.data = NitroOverlayData()
        recyclerView?.layoutManager = LinearLayoutManager(view.context)
        recyclerView?.adapter = adapter
        bounceBackManager = BounceBackManagerImpl(BOUNCE_BACK_DELAY_MILLIS) {
            bounceBackManager?.let { recyclerView?.post(ActionRunnable(it, 6)) }
        }.also { it.recyclerView = recyclerView }
        (arguments?.getSerializable(ARG_PRE_FETCHED_RESULT) as? ArrayList<*>)?.takeIf { viewModel.preFetchedResultLD.value == null }
            ?.let { viewModel.setPreFetchedResult(it.filterIsInstance<UniversalRvData>()) }
        val owner = viewLifecycleOwner
        viewModel.preFetchedResultLD.observe(owner, HomeEventForwarder(HomeListEventHandler(this, 0)::onChanged, 0))
        viewModel.quantityEventLD.observe(owner, HomeEventForwarder(HomeListEventHandler(this, 1)::onChanged, 1))
        viewModel.refreshPageEventLD.observe(owner, HomeEventForwarder(HomeListEventHandler(this, 2)::onChanged, 2))
        viewModel.searchRefreshEventLD.observe(owner, HomeEventForwarder(HomeListEventHandler(this, 3)::onChanged, 3))
        viewModel.addOrUpdateTabSnippetEventLD.observe(owner, HomeEventForwarder(HomeListEventHandler(this, 4)::onChanged, 4))
        viewModel.updateContainerItemsEventLD.observe(owner, HomeEventForwarder(HomeListEventHandler(this, 5)::onChanged, 5))
        viewModel.resourceLD.observe(owner, HomeEventForwarder(HomeListEventHandler(this, 6)::onChanged, 6))
        viewModel.addBounceBackSnippetEventLD.observe(owner) { event ->
            (event.data as? AddBounceBackSnippetActionData)?.let { bounceBackManager?.handleAddSnippetAction(it) }
        }
    }

    override fun onDestroyView() {
        scrollToTopView = null
        bounceBackManager?.cancel()
        bounceBackManager = null
        recyclerView = null
        nitroOverlay = null
        contentView = null
        overlayDataProvider.data = null
        super.onDestroyView()
    }

    fun getOverlayDataProvider(): OverlayDataProvider = overlayDataProvider

    fun getUniversalAdapter(): UniversalAdapter = adapter

    /** The renderers of the page's list. */
    protected open fun getRenderers(): List<BaseViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        listOf(ZV2ImageTextSnippetType69VR())

    /** Clears the page before a prefetched result is applied. */
    fun preparePreFetchedResult() {
        scrollToTopView?.visibility = View.GONE
        adapter.clearData()
    }

    /** Shows the prefetched [list] as the page. */
    fun setupPreFetchedResult(list: List<*>) {
        adapter.setData(list.filterIsInstance<UniversalRvData>())
        refreshUi()
    }

    /** Applies [payload] to the products it names and redraws them. */
    fun dispatchQuantityPayload(payload: V2Type69Payload) {
        adapter.items.forEachIndexed { index, item ->
            if (item is V2ImageTextSnippetDataType69 && item.id == payload.id) {
                payload.applyTo(item)
                adapter.notifyItemChanged(index, payload)
            }
        }
    }

    /** Redraws the containers of [searchRefreshContainerIds] with [data]. */
    fun onSearchRefresh(data: SearchRefreshData?) {
        val ids = searchRefreshContainerIds ?: return
        adapter.items.forEachIndexed { index, item ->
            if ((item as? IdProvider)?.id in ids) adapter.notifyItemChanged(index, data)
        }
    }

    /**
     * Shows [message] in place of the list, once the page is laid out.
     */
    fun showNoContentView(message: String) {
        view?.post(SwitchTaskRunnable(23, this, message))
    }

    /**
     * What the overlay says when the page is empty: [message], or the default text when it is blank.
     */
    fun getNoContentViewData(message: String): NoContentViewData =
        NoContentViewData(message.ifBlank { getString(R.string.nitro_overlay_no_content) })

    /** The stories' statuses by story id. */
    val storyStatuses = mutableMapOf<String, ProgressiveImageView.Status>()

    /** Story [storyId] is now [status]; its rows redraw with the status as payload. */
    fun updateStoryStatus(status: ProgressiveImageView.Status, storyId: String?) {
        storyId ?: return
        storyStatuses[storyId] = status
        adapter.items.forEachIndexed { index, item ->
            if ((item as? IdProvider)?.id == storyId) adapter.notifyItemChanged(index, status)
        }
    }

    /** The story of [resource] (story id first) was closed: it shows as unseen again on the next frame. */
    fun onStoryClosed(resource: Resource<Pair<String?, Any?>>) {
        recyclerView?.post(SwitchActionRunnable(1, this, resource))
    }

    /** The products [ids] left the cart: their rows' counts go back to zero. */
    fun resetItemQuantities(ids: List<Int>) {
        recyclerView?.post(SwitchActionRunnable(2, adapter, ids))
    }

    /**
     * Shows the list only while the overlay is hidden.
     */
    fun refreshUi() {
        val overlayShown = nitroOverlay?.visibility == View.VISIBLE
        recyclerView?.visibility = if (overlayShown) View.GONE else View.VISIBLE
        if (overlayShown) scrollToTopView?.visibility = View.GONE
    }

    /**
     * The search context of this page for tracking: its tab and page arguments.
     */
    fun getSearchTrackingData(): Map<String, String> {
        val args = arguments ?: return emptyMap()
        return args.keySet().mapNotNull { key -> args.getString(key)?.let { key to it } }.toMap()
    }

    /**
     * The nearest parent fragment, or else the activity, that is a T.
     */
    fun <T> getFromParent(clazz: Class<T>): T? {
        var parent = parentFragment
        while (parent != null) {
            if (clazz.isInstance(parent)) return clazz.cast(parent)
            parent = parent.parentFragment
        }
        return activity?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }
    }

    companion object {
        private const val ARG_PRE_FETCHED_RESULT = "pre_fetched_result"
        private const val BOUNCE_BACK_DELAY_MILLIS = 5_000L

        @JvmStatic
        fun newInstance(preFetchedResult: ArrayList<out UniversalRvData>): HomeListFragment = HomeListFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_PRE_FETCHED_RESULT, preFetchedResult) }
        }

        /** The search page was asked to refresh: the page is drawn again. */
        @JvmStatic
        fun onSearchPageRefresh(fragment: HomeListFragment) {
            fragment.viewModel.reload()
        }
    }
}
