package com.library.zomato.ordering.fab

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher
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
    val listView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /** The data of the fab's button; its tooltip and list header are shown from it. */
    var buttonData: MenuFabButtonData? = null

    /** Handles the fab's taps, once its owner has made it. */
    var listener: MenuFabListener? = null
        private set

    /** The list under its header, shown while the fab is open. */
    private val listPanel = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        visibility = View.GONE
        setBackgroundColor(Color.WHITE)
        addView(listView)
    }

    /** The fab's column at the bottom end: the tooltip, the list, and the button with its label. */
    private val column = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.END
        addView(this@MenuFab.tooltipView)
        addView(listPanel)
    }

    private val hideTooltip = Runnable { tooltipView.visibility = View.GONE }

    init {
        addView(column, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    /** Opens or closes the list as a tap on the fab does. */
    fun setExpanded(expanded: Boolean) {
        val fabListener = listener ?: return
        if (expanded && !isOpen) MultiActionClickListener(fabListener, 29).onClick(this)
        if (!expanded && isOpen) fabListener.closeClickListener.onClick(this)
    }

    /** Shows [items] as the list: each category with its number of dishes; a tap on one goes to [rowListener]. */
    fun setItems(items: List<MenuFabListData>, rowListener: MenuFabDataHolder.Listener) {
        listView.removeAllViews()
        items.forEachIndexed { position, item ->
            val row = LinearLayout(context).apply { setPadding(32, 24, 32, 24) }
            row.addView(TextView(context).apply { text = item.title?.text })
            row.addView(TextView(context).apply { text = item.count?.toString(); setPadding(24, 0, 0, 0) })
            row.setOnClickListener(ClickDispatchListener(MenuFabDataHolder(item, position, rowListener), 25))
            listView.addView(row)
        }
    }

    /**
     * Handles taps on the fab and its items: hoverView is the tapped view, mfab the fab's owner. A tap on the closed
     * fab goes to [openClickListener].
     */
    inner class MenuFabListener(
        val hoverView: View?,
        var mfab: MenuFabCallback?,
        private val openClickListener: OnClickListener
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
        val overlayView = View(context).apply {
            visibility = GONE
            setBackgroundColor(0x66000000)
        }
        val listHeader = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val titleView = TextView(context)
        val subtitleView = TextView(context)

        /** Closes the list: a tap on the fab or on the overlay while it is open. */
        val closeClickListener = OnClickListener {
            isOpen = false
            fabView.setOnClickListener(openClickListener)
            labelView.text = ResourceUtils.getString(R.string.menu_fab_label)
            showFabIcon(true)
            animateList(false, null)
        }

        init {
            listener = this
            listHeader.addView(titleView)
            listHeader.addView(subtitleView)
            listPanel.addView(listHeader, 0)
            addView(overlayView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            column.addView(LinearLayout(context).apply {
                setPadding(32, 24, 32, 24)
                setBackgroundColor(Color.BLACK)
                addView(fabView.apply { setTextColor(Color.WHITE) })
                addView(labelView.apply { setTextColor(Color.WHITE); setPadding(16, 0, 0, 0) })
            })
            labelView.text = ResourceUtils.getString(R.string.menu_fab_label)
            labelView.setOnClickListener(PrintSettingsClickDispatcher(this, 29))
            showFabIcon(true)
            fabView.setOnClickListener(openClickListener)
        }

        /** A tap on the fab's label, as one on the fab. */
        fun onMenuFabClicked(view: View?) = fabView.performClick()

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
            listPanel.visibility = if (open) View.VISIBLE else View.GONE
            overlayView.visibility = if (open) View.VISIBLE else View.GONE
            onEnd?.run()
        }

        /**
         * Marks the item as the selected one in the list; null clears the selection.
         */
        fun updateSelection(selected: View?) {
            for (i in 0 until listView.childCount) {
                val child = listView.getChildAt(i)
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
