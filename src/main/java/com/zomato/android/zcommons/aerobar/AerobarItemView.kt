package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener

/**
 * One active order in the aero bar: its title and subtitle; a tap opens the order through [actionHandler].
 */
class AerobarItemView(context: Context, val data: AeroBarData, var actionHandler: AeroBarActionHandler?) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { text = data.title })
        addView(TextView(context).apply { text = data.subtitle })
        setOnClickListener(CartClickListener(this, 26))
    }

    fun onItemClick() {
        actionHandler?.onAeroBarClicked(data, SOURCE)
    }

    companion object {
        const val SOURCE = "aerobar"
    }
}
