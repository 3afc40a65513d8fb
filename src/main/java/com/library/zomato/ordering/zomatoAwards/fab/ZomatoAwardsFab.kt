package com.library.zomato.ordering.zomatoAwards.fab

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The awards page's floating button: [fabView] with its [label], and [secondaryView] beside it. Expanded, it shows the
 * awards' title; collapsed, a close label.
 */
class ZomatoAwardsFab private constructor() {

    class Builder(val fabView: View, val secondaryView: View, val label: TextView, var titleData: TextData?) {

        var isExpanded = false
            private set

        /** Opens the fab; the tap while open collapses it. */
        val clickHelper = View.OnClickListener { if (!isExpanded) expand() }

        private val collapseListener = CartClickListener(this, 24)

        fun build(): Builder {
            fabView.setOnClickListener(clickHelper)
            secondaryView.setOnClickListener(clickHelper)
            return this
        }

        fun expand() {
            setExpanded(true)
            label.text = titleData?.text
            fabView.setOnClickListener(collapseListener)
            switchColor(false, null)
        }

        fun setExpanded(expanded: Boolean) {
            isExpanded = expanded
            secondaryView.visibility = if (expanded) View.VISIBLE else View.GONE
        }

        /** Colours the fab [color], or the default dark/light one for [collapsed]. */
        fun switchColor(collapsed: Boolean, color: Int?) {
            fabView.setBackgroundColor(color ?: if (collapsed) Color.BLACK else Color.WHITE)
            label.setTextColor(if (collapsed) Color.WHITE else Color.BLACK)
        }
    }
}
