package com.library.zomato.ordering.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R

/**
 * A list page of the home screen; its scroll-to-top pill asks the parent to scroll up.
 */
class HomeListFragment : Fragment() {

    interface ParentListener {
        fun onScrollToTopClicked()
    }

    var scrollToTopView: View? = null

    val trackingSource: String
        get() = arguments?.getString("tracking_source") ?: "home_list"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollToTopView = view.findViewById(R.id.scroll_to_top)
    }

    override fun onDestroyView() {
        scrollToTopView = null
        super.onDestroyView()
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
