package com.zomato.walletkit.wallet.dashboard.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.library.zomato.ordering.review.ActionObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The wallet dashboard; the actions its page asks for run in its activity.
 */
class ZWalletDashboardFragment : Fragment() {
    var dashboardViewModel: ZWalletDashboardViewModel? = null
    val actionLD = MutableLiveData<ActionItemData?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionLD.observe(viewLifecycleOwner, ActionObserver(this, 27))
    }

    /** Makes a pull on [layout] refresh this dashboard. */
    fun setupPullToRefresh(layout: SwipeRefreshLayout) {
        layout.setOnRefreshListener(DispatchingCallback(this, 0))
    }
}
