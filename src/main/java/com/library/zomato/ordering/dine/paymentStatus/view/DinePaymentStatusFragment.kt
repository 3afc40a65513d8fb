package com.library.zomato.ordering.dine.paymentStatus.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.jumbo2.ActionRunnable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Dine-in payment status page; pageTitleContainer is its title bar. The active orders list opens
 * under the header and closes into activeOrderRvTopIcon.
 */
class DinePaymentStatusFragment : Fragment() {

    lateinit var pageTitleContainer: View
    lateinit var pageHeaderIcon: View
    lateinit var activeOrdersRv: RecyclerView
    lateinit var activeOrderRvTopIcon: View
    lateinit var pageAlphaView: View

    /** The animation at the top of the page, played once when the status arrives. */
    lateinit var topContainerLottieView: ZLottieAnimationView

    /** Plays the top animation once the page is drawn. */
    fun playTopAnimation() {
        topContainerLottieView.visibility = View.VISIBLE
        topContainerLottieView.post(ActionRunnable(this, 5))
    }
    var isActiveOrdersExpanded = false
    private val activeOrdersAdapter = UniversalAdapter(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dine_payment_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageTitleContainer = view.findViewById(R.id.page_title_container)
        pageHeaderIcon = view.findViewById(R.id.page_header_icon)
        activeOrdersRv = view.findViewById<RecyclerView>(R.id.active_orders_rv).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = activeOrdersAdapter
        }
        activeOrderRvTopIcon = view.findViewById(R.id.active_order_rv_top_icon)
        pageAlphaView = view.findViewById(R.id.page_alpha_view)
        topContainerLottieView = ZLottieAnimationView(view.context)
    }

    /**
     * The fade of the list ([isForList]) or of the top icon ([isForIcon]) when the list toggles from
     * [isExpanded]: an opening list fades in with [activeOrders] while the icon fades out, and the
     * other way round when it closes.
     */
    fun getActiveOrdersAnimation(isExpanded: Boolean, activeOrders: List<UniversalRvData>, isForList: Boolean, isForIcon: Boolean): Animation {
        val show = if (isForIcon) isExpanded else !isExpanded
        if (isForList) {
            if (show) activeOrdersAdapter.setItems(activeOrders)
            activeOrdersRv.visibility = View.VISIBLE
        }
        return AlphaAnimation(if (show) 0f else 1f, if (show) 1f else 0f).apply {
            duration = 300
            fillAfter = true
        }
    }
}
