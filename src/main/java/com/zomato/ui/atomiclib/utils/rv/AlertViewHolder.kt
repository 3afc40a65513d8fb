/*
 * Builds an alert row in code: a vertical LinearLayout holding a title, a message and a button,
 * all created once in the constructor. The bind step fills them from an AlertData, and the
 * button's tap goes to a ClickActionDispatcher built from this holder, the data and its positive
 * button.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.appicon.ClickActionDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * List item showing an alert: title, message and a positive button that runs the alert's action.
 */
class AlertViewHolder(container: LinearLayout, val listener: Listener) : RecyclerView.ViewHolder(container) {

    interface Listener {
        fun handleAction(action: ActionItemData?)
    }

    val titleView = ZTextView(container.context)
    val messageView = ZTextView(container.context)
    val positiveButton = ZButton(container.context)

    /**
     * Children are added in this order, so the title sits on top and the button at the bottom.
     */
    init {
        container.orientation = LinearLayout.VERTICAL
        container.addView(titleView)
        container.addView(messageView)
        container.addView(positiveButton)
    }

    /**
     * The views are reused by each bind, so every field is set again; a null title or message
     * clears the old text.
     */
    fun bind(data: AlertData) {
        titleView.text = data.title?.text
        messageView.text = data.message?.text
        positiveButton.setButtonData(data.positiveButton, R.dimen.atomic_button_item_padding)
        positiveButton.setOnClickListener(ClickActionDispatcher(this, 25, data, data.positiveButton))
    }
}
