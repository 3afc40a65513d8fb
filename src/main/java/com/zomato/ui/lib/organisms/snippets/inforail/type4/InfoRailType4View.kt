/*
 * Shows an InfoRailType4Data title in a TextView inside a row. The row gets a click listener in
 * init. Each setData gives the text view its own listener, built with the data and this view; a
 * clickable child takes the taps that land on it, so the row's listener gets only taps outside the
 * text.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type4

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener

/**
 * An item of an info rail of type 4; a tap anywhere on it runs its action through [listener].
 */
class InfoRailType4View(context: Context, val listener: Listener) : LinearLayout(context) {

    interface Listener {
        fun onInfoRailType4Clicked(action: ActionItemData)
    }

    val clickableView = TextView(context)

    init {
        addView(clickableView)
        setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_INFO_RAIL_TYPE_4_SNIPPET_CLICKED))
    }

    fun setData(data: InfoRailType4Data?) {
        clickableView.text = data?.title?.text
        // Rebuilt on each setData so the listener holds the current data, which may be null.
        clickableView.setOnClickListener(ReviewFeedClickListener(28, data, this))
    }
}
