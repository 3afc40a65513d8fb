/*
 * Builds a popup of two stacked text views, the message and the action button's text, and drops it
 * below the anchor view. A tap on the button goes to a ClickDispatchListener that gets the popup
 * data, the number 7, this controller and a weak reference to the activity.
 */
package com.zomato.android.zcommons.popups

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.application.zomato.activities.ClickDispatchListener
import java.lang.ref.WeakReference

/**
 * Shows a [CustomAlertPopupData] over [anchorView]. Its button's action runs through the click
 * handler registered under [popupId]; then [listener] is told to dismiss.
 */
class AlertPopupController(val popupId: String, val anchorView: View, val listener: Listener?) {

    interface Listener {
        fun onDismiss()
    }

    fun show(data: CustomAlertPopupData, activity: Activity): PopupWindow {
        val context = anchorView.context
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = data.message?.text })
            addView(TextView(context).apply {
                text = data.actionButton?.text
                setOnClickListener(ClickDispatchListener(data, 7, this@AlertPopupController, WeakReference(activity)))
            })
        }
        // The window is focusable, so it takes key input such as back; it is returned so the
        // caller can dismiss it later.
        return PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true).also {
            it.showAsDropDown(anchorView)
        }
    }
}
