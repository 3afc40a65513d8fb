package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A tab of the menu: its list scrolls smoothly to a category, and [onScrollSettled] runs when it stops. */
class MenuTabFragment : Fragment() {

    lateinit var recyclerView: RecyclerView

    var onScrollSettled: (() -> Unit)? = null

    /** The menu's view model, set by the page that shows this tab. */
    var viewModel: MenuTabFragmentViewModelImpl? = null

    /** The dish shown at [position] of the tab's list; null for another row or no row. */
    fun getMenuItemAt(position: Int): MenuItemData? = (recyclerView.adapter as? UniversalAdapter)?.getItem(position) as? MenuItemData

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeOnScrollListener(this)
                onScrollSettled?.invoke()
            }
        }
    }

    val smoothScroller: LinearSmoothScroller by lazy {
        object : LinearSmoothScroller(requireContext()) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }
        return recyclerView
    }

    /** Scrolls the list to [position] with its category at the top. */
    fun scrollToPosition(position: Int) {
        recyclerView.post(SwitchActionRunnable(9, this, position))
    }
}
