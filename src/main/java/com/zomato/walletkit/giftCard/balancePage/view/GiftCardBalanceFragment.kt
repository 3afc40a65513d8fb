/*
 * Shows a pull-to-refresh list with a progress bar drawn over it, and watches balanceItemsLD.
 * onCreateView builds the views into public fields. onViewCreated hooks the LiveData to a
 * DispatchingObserver given this fragment. onDestroyView clears the fields again.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The gift card balance page: the rows that arrive on [balanceItemsLD] go on top of its list.
 */
class GiftCardBalanceFragment : Fragment() {
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var adapter: UniversalAdapter? = null
    var loaderView: View? = null
    val balanceItemsLD = MutableLiveData<ArrayList<UniversalRvData>?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // The adapter starts empty and is kept in adapter so code outside onCreateView can fill
        // it.
        adapter = UniversalAdapter(emptyList()).also { list.adapter = it }
        swipeRefreshLayout = SwipeRefreshLayout(context).apply { addView(list) }
        loaderView = ProgressBar(context)
        // Added after the swipe layout, so the FrameLayout draws the progress bar above the list.
        return FrameLayout(context).apply {
            addView(swipeRefreshLayout)
            addView(loaderView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so delivery stops with the view and is set up again for
        // each new view.
        balanceItemsLD.observe(viewLifecycleOwner, DispatchingObserver(this, 27))
    }

    override fun onDestroyView() {
        // Cleared so old views can be collected while the fragment lives on. Readers of these
        // fields must expect null between views.
        swipeRefreshLayout = null
        adapter = null
        loaderView = null
        super.onDestroyView()
    }
}
