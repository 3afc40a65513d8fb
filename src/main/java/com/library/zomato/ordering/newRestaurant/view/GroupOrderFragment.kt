package com.library.zomato.ordering.newRestaurant.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResolverListener

/**
 * The group order page: a header over the content.
 */
class GroupOrderFragment : Fragment() {

    var contentView: View? = null
    var headerView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_group_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView = view.findViewById(R.id.header_view)
        contentView = view.findViewById(R.id.content_view)
    }

    override fun onDestroyView() {
        headerView = null
        contentView = null
        super.onDestroyView()
    }

    /** Runs an action of the page, e.g. its bottom button's. */
    fun handleAction(action: ActionItemData?, listener: ActionResolverListener?) {
        ActionItemResolver.resolve(action, activity, listener)
    }

    /**
     * Runs the toolbar icon's action; the icon is disabled while the action starts.
     */
    fun onToolbarIconClicked(action: ActionItemData?, view: StaticIconView) {
        view.isEnabled = false
        ActionItemResolver.resolve(action, activity)
        view.isEnabled = true
    }
}
