package com.library.zomato.ordering.fab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The menu's floating button with its item list and a tooltip above it.
 */
class MenuFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var isOpen = false
        private set

    val tooltipView: TextView = TextView(context).apply { visibility = View.GONE }

    /**
     * The list of menu categories shown while the fab is open.
     */
    var listView: View? = null

    private val hideTooltip = Runnable { tooltipView.visibility = View.GONE }

    init {
        addView(tooltipView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setExpanded(expanded: Boolean) {
        isOpen = expanded
        listView?.visibility = if (expanded) View.VISIBLE else View.GONE
        if (expanded) hideTooltip.run()
    }

    /**
     * Handles taps on the fab and its items: hoverView is the tapped view, mfab the fab's owner.
     */
    inner class MenuFabListener(
        val hoverView: View?,
        var mfab: MenuFabCallback?
    ) {

        /**
         * Marks the item as the selected one in the list; null clears the selection.
         */
        fun updateSelection(selected: View?) {
            val list = listView as? android.view.ViewGroup ?: return
            for (i in 0 until list.childCount) {
                val child = list.getChildAt(i)
                child.isSelected = child === selected
            }
        }

        fun showToolTip(config: ToolTipConfigData) {
            val text = config.title?.text
            if (text.isNullOrEmpty() || isOpen) return
            tooltipView.text = text
            tooltipView.visibility = View.VISIBLE
            removeCallbacks(hideTooltip)
            postDelayed(hideTooltip, config.duration ?: 3000L)
        }
    }
}
