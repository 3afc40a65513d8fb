/*
 * Declares the listener for text tag and text listing taps, and a view holder for one text tag
 * row. The holder keeps the bound TextTagItemData and sets its title on the ZTextView. It also
 * wires click handlers to the bottom container and to the row itself. It can show a tooltip popup
 * below an anchor view, taking the text from either of two action data shapes.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ToggleAppAppearanceData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData

/**
 * A row of text tags or text listings; their taps reach [TextTagItemListener].
 */
class TextTagItemViewRenderer {

    interface TextTagItemListener {
        fun onTextTagItemClicked(data: TextTagItemData)

        fun onTextListingClicked(data: TextListingData)
    }

    /** A text tag row; a tap on its bottom container hands the container's click action to [listener]. */
    class TextTagItemViewHolder(itemView: ZTextView, val bottomContainer: View) : RecyclerView.ViewHolder(itemView) {

        interface Listener {
            fun onBottomContainerClicked(action: ActionItemData)

            fun onToggleAppAppearance(view: View, data: ToggleAppAppearanceData?)
        }

        var listener: Listener? = null
        var data: TextTagItemData? = null
            private set

        val containerView: View
            get() = itemView

        /** Shows the tooltip of [item] over [anchor]. */
        fun showTooltip(anchor: View, item: ActionItemData) = showPopup(anchor, (item.actionData as? TooltipActionData)?.bodyText?.text)

        /** Shows the generic tooltip of [item] over [anchor]. */
        fun showGenericTooltip(anchor: View, item: ActionItemData) =
            showPopup(anchor, (item.actionData as? ZTooltipDataContainer)?.tooltip?.bodyText?.text)

        /**
         * Both tooltip methods use this. A null text shows nothing, and so does action data of the
         * other type.
         */
        private fun showPopup(anchor: View, text: String?) {
            text ?: return
            val content = TextView(anchor.context).apply { this.text = text }
            // The popup is focusable and sized to wrap its text. Tapping the text dismisses it,
            // and showAsDropDown places it below the anchor.
            PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                content.setOnClickListener { dismiss() }
                showAsDropDown(anchor)
            }
        }

        fun bind(data: TextTagItemData?) {
            // The data is stored before the listeners are set. Outside code can read it, but only
            // bind changes it.
            this.data = data
            UiUtils.setTextData(itemView as ZTextView, data?.title)
            bottomContainer.setOnClickListener(com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher(this, 20))
            // A null clickAction sets a null listener, which clears the tap handler of an earlier
            // bound item.
            itemView.setOnClickListener(data?.clickAction?.let { com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener(21, it, this) })
        }
    }
}
