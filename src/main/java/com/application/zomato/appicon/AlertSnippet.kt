/*
 * An alert built in code as a vertical stack of title, message and positive button. setData fills
 * it from AlertData and can be called again to rebind.
 */
package com.application.zomato.appicon

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * An alert inside a page: title, message and a positive button whose action goes to [listener].
 */
class AlertSnippet(context: Context, val listener: Listener) : LinearLayout(context) {

    interface Listener {
        fun handleAction(actionItemData: ActionItemData?)
    }

    private val titleView = TextView(context).apply { textSize = 16f }
    private val messageView = TextView(context)
    private val positiveButton = Button(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(messageView)
        addView(positiveButton)
    }

    fun setData(alertData: AlertData?) {
        titleView.text = alertData?.title?.text
        messageView.text = alertData?.message?.text
        val buttonData = alertData?.positiveButton
        // Missing button data hides the button. It also sets its text and click listener to null,
        // so a rebind does not keep an older action.
        positiveButton.visibility = if (buttonData == null) View.GONE else View.VISIBLE
        positiveButton.text = buttonData?.text
        // The click listener is built from this snippet, the whole alert and the button's data.
        positiveButton.setOnClickListener(buttonData?.let { ClickActionDispatcher(this, 0, alertData, it) })
    }
}
