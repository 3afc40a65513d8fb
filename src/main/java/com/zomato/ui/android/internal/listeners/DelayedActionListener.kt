package com.zomato.ui.android.internal.listeners

import android.view.View
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable

/**
 * A click listener that runs [actionCallback] [delayMillis] ms after the click, e.g. so a press
 * effect can finish first.
 */
class DelayedActionListener(
    private val delayMillis: Long,
    var actionCallback: ActionCallback?,
) : View.OnClickListener {

    interface ActionCallback {
        fun onAction()
    }

    override fun onClick(v: View?) {
        val view = v ?: return
        view.postDelayed(StatusActionRunnable(this, view), delayMillis)
    }
}
