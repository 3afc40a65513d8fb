package com.library.zomato.ordering.newRestaurant.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.data.groupOrder.GroupOrderToastActionData
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.library.zomato.ordering.newRestaurant.repository.GroupOrderRepo
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.library.zomato.ordering.newRestaurant.viewmodel.GroupOrderViewModel
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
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
    val viewModel: GroupOrderViewModel? by lazy { ViewModelProvider(this)[GroupOrderViewModel::class.java] }

    /** The error view's retry: the page loads again with its loader. */
    val retryListener: OnViewClickListener = ViewCallbackDispatcher(this, 6)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_group_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView = view.findViewById(R.id.header_view)
        contentView = view.findViewById(R.id.content_view)
        val vm = viewModel
        arguments?.getString("group_id")?.let { id -> if (vm != null && vm.repo == null) vm.repo = GroupOrderRepo(id).also { it.refresh() } }
        vm?.repo?.toastLD?.observe(viewLifecycleOwner, DispatchingObserver(this, 1))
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

    /** Runs [action]; a toast of the group order is shown here. */
    fun handleActionItemData(action: ActionItemData, listener: ActionResolverListener?) {
        val toast = action.actionData as? GroupOrderToastActionData
        if (action.actionType == "show_toast" && toast != null) {
            context?.let { Toast.makeText(it, toast.message, Toast.LENGTH_SHORT).show() }
        } else {
            handleAction(action, listener)
        }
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
