/*
 * Shows and hides one tooltip view. While shown, it is recorded weakly in
 * NitroTooltipHelper.tooltipReference, and dismiss tells the optional listener.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View

/**
 * A tooltip on screen: [dismiss] hides it and tells [dismissListener].
 */
class NitroTooltipController(val tooltipView: View, private val dismissListener: OnDismissListener?) {

    interface OnDismissListener {
        fun onDismiss()
    }

    interface NitroTooltipCallback {
        fun onTooltipClosed()
    }

    fun show() {
        tooltipView.visibility = View.VISIBLE
        // The weak reference lets the static field hold the controller without keeping it or its
        // view alive.
        NitroTooltipHelper.tooltipReference = java.lang.ref.WeakReference(this)
    }

    fun dismiss() {
        tooltipView.visibility = View.GONE
        // Every call notifies the listener, even if the view is already hidden.
        dismissListener?.onDismiss()
    }
}
