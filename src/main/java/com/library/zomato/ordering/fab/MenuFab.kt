package com.library.zomato.ordering.fab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.zomato.commons.helpers.ResourceUtils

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

    /** The data of the fab's button; its tooltip and list header are shown from it. */
    var buttonData: MenuFabButtonData? = null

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
        var isOpen: Boolean
            get() = this@MenuFab.isOpen
            set(value) {
                this@MenuFab.isOpen = value
            }
        val buttonData: MenuFabButtonData? get() = this@MenuFab.buttonData
        val tooltipView: TextView get() = this@MenuFab.tooltipView

        /** The round button; while the list is closed a tap opens it. */
        val fabView = TextView(context)
        val labelView = TextView(context)
        val overlayView = View(context).apply { visibility = GONE }
        val listHeader = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val titleView = TextView(context)
        val subtitleView = TextView(context)

        /** Closes the list: a tap on the fab or on the overlay while it is open. */
        val closeClickListener = OnClickListener {
            setExpanded(false)
            overlayView.visibility = GONE
            fabView.setOnClickListener(MultiActionClickListener(this, 29))
            labelView.text = ResourceUtils.getString(R.string.menu_fab_label)
            showFabIcon(true)
            animateList(false, null)
        }

        init {
            listHeader.addView(titleView)
            listHeader.addView(subtitleView)
            addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            addView(fabView)
            addView(labelView)
            labelView.text = ResourceUtils.getString(R.string.menu_fab_label)
            fabView.setOnClickListener(MultiActionClickListener(this, 29))
        }

        /** Opens the list, as a tap on the closed fab does. */
        fun onMenuFabClicked(view: View?) = MultiActionClickListener(this, 29).onClick(view)

        fun dismissTooltip(config: ToolTipConfigData?) {
            removeCallbacks(hideTooltip)
            if (config != null) tooltipView?.text = null
        }

        /** The fab shows its menu icon while closed and no icon while open. */
        fun showFabIcon(show: Boolean) {
            fabView.text = if (show) "☰" else null
        }

        /** Shows ([open]) or hides the list under its header, then runs [onEnd]. */
        fun animateList(open: Boolean, onEnd: Runnable?) {
            listView?.visibility = if (open) View.VISIBLE else View.GONE
            overlayView.visibility = if (open) View.VISIBLE else View.GONE
            onEnd?.run()
        }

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
