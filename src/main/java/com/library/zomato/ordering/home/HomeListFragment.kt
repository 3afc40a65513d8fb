package com.library.zomato.ordering.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.routers.SwitchTaskRunnable
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.overlay.NoContentViewData
import com.zomato.ui.android.overlay.NitroOverlay

/**
 * A list page of the home screen; its scroll-to-top pill asks the parent to scroll up, and its
 * overlay takes the place of the list when the page has nothing to show.
 */
class HomeListFragment : Fragment() {

    interface ParentListener {
        fun onScrollToTopClicked()
    }

    /**
     * Holds the data of this page's overlay while the page has a view.
     */
    class OverlayDataProvider {
        var data: NitroOverlayData? = null
    }

    var scrollToTopView: View? = null

    var recyclerView: RecyclerView? = null

    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null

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
        overlayDataProvider.data = NitroOverlayData()
    }

    override fun onDestroyView() {
        scrollToTopView = null
        recyclerView = null
        nitroOverlay = null
        overlayDataProvider.data = null
        super.onDestroyView()
    }

    fun getOverlayDataProvider(): OverlayDataProvider = overlayDataProvider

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
}
