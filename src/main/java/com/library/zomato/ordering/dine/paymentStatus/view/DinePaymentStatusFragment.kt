package com.library.zomato.ordering.dine.paymentStatus.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.library.zomato.jumbo2.ActionRunnable
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Dine-in payment status page; pageTitleContainer is its title bar. The active orders list opens
 * under the header and closes into activeOrderRvTopIcon.
 */
class DinePaymentStatusFragment : BaseFragment() {

    lateinit var pageTitleContainer: View
    lateinit var pageHeaderIcon: View
    lateinit var pageHeaderTitle: View
    val tooltipHelper = NitroTooltipHelper()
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

    /** Loads the payment status; the page's refresh button asks it again. */
    fun interface Presenter {
        fun refreshStatus()
    }

    var presenter: Presenter? = null

    /** Points at the title, where the table's other orders open, with [message] or the default tour text. */
    fun showSwitchOrderTour(message: String?) {
        view?.post(SwitchActionRunnable(0, this, message))
    }
    private val activeOrdersAdapter = UniversalAdapter(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dine_payment_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageTitleContainer = view.findViewById(R.id.page_title_container)
        pageHeaderIcon = view.findViewById(R.id.page_header_icon)
        pageHeaderTitle = view.findViewById(R.id.page_header_title)
        activeOrdersRv = view.findViewById<RecyclerView>(R.id.active_orders_rv).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = activeOrdersAdapter
        }
        activeOrderRvTopIcon = view.findViewById(R.id.active_order_rv_top_icon)
        pageAlphaView = view.findViewById(R.id.page_alpha_view)
        topContainerLottieView = ZLottieAnimationView(view.context)
        (view as ViewGroup).addView(
            topContainerLottieView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP),
        )
        (view as ViewGroup).addView(
            ImageButton(view.context).apply {
                contentDescription = context.getString(android.R.string.cancel)
                setOnClickListener(MultiActionClickListener(this@DinePaymentStatusFragment, 24))
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END),
        )
        view.addView(
            Button(view.context).apply {
                text = REFRESH
                setOnClickListener(PrintSettingsClickDispatcher(this@DinePaymentStatusFragment, 25))
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL),
        )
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

    companion object {
        const val REFRESH = "Refresh"
    }
}
