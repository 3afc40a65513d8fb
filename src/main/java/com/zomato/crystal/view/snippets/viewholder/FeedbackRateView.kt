package com.zomato.crystal.view.snippets.viewholder

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem

/**
 * The rating row of the order tracking page; a tapped rating goes to [listener].
 */
class FeedbackRateView(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onRateItemSelected(item: FeedbackRateItem)
    }

    var listener: Listener? = null

    fun onRateItemClicked(item: FeedbackRateItem) {
        listener?.onRateItemSelected(item)
    }
}
