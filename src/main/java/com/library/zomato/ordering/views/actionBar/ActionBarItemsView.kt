/*
 * Rebuilds its children from a list of action bar items, one padded TextView per item, and routes
 * each tap to the listener. The listener interface also has callbacks for the bottom container,
 * tooltips and appearance toggling. The view itself calls only onActionItemClicked.
 */
package com.library.zomato.ordering.views.actionBar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ToggleAppAppearanceData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer

/**
 * A row of action bar buttons; a tap on one reaches [listener].
 */
class ActionBarItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var listener: ActionItemListener? = null

    fun setItems(items: List<ActionBarItemData>?) {
        // Each call starts from an empty row, so calling setItems twice does not stack buttons. A
        // null list leaves the row empty.
        removeAllViews()
        items?.forEach { item ->
            addView(TextView(context).apply {
                text = item.title?.text
                // These values are raw pixels, so the spacing changes with screen density.
                setPadding(24, 16, 24, 16)
                // The listener is read at tap time, so a listener set after setItems still
                // receives the taps.
                setOnClickListener { listener?.onActionItemClicked(item) }
            })
        }
    }

    interface ActionItemListener {
        fun onActionItemClicked(item: ActionBarItemData)

        fun onBottomContainerClicked(data: ActionItemData)

        fun showTooltip(uniqueId: String?, view: View?, data: TooltipActionData?)

        fun showTooltipContainer(uniqueId: String?, view: View?, data: ZTooltipDataContainer?)

        fun onToggleAppAppearance(view: View?, toggleAppAppearanceData: ToggleAppAppearanceData?)
    }
}
