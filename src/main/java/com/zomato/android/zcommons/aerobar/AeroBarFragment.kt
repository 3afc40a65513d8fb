package com.zomato.android.zcommons.aerobar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.activities.ClickDispatchListener

/**
 * The aero bar over a screen: the active order's title and subtitle. A tap goes to [interceptor]
 * first, then, unless it took it, to the host activity's [AeroBarActionHandler].
 */
class AeroBarFragment : Fragment() {

    fun interface Interceptor {
        /** True when the tap on [data] was handled here and goes no further. */
        fun intercept(data: AeroBarData): Boolean
    }

    var interceptor: Interceptor? = null
    private var barView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { barView = it }

    fun setData(data: AeroBarData) {
        val view = barView ?: return
        view.text = listOfNotNull(data.title, data.subtitle).joinToString("\n")
        val handler = activity as? AeroBarActionHandler
        view.setOnClickListener(handler?.let { ClickDispatchListener(this, 6, data, it) })
    }

    fun dispatchAction(handler: AeroBarActionHandler, data: AeroBarData) {
        handler.onAeroBarClicked(data, "aerobar")
    }
}
