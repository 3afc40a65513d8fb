/*
 * Builds one TextView per InfoRailType3 item, each showing the item's title text. Each view gets a
 * click listener built from a constant, its item and this rail, so a tap carries the item the view
 * was made for.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type3

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * An info rail of type 3: a row of items; a tap on one goes to [listener].
 */
class InfoRailSnippetType3(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onInfoRailType3Clicked(action: ActionItemData?, item: InfoRailType3)
    }

    var listener: Listener? = null

    fun setItems(items: List<InfoRailType3>) {
        // Clears the views of any earlier call, so a second call replaces the row rather than
        // adding to it.
        removeAllViews()
        items.forEach { item ->
            addView(TextView(context).apply {
                text = item.title?.text
                setOnClickListener(ReviewFeedClickListener(27, item, this@InfoRailSnippetType3))
            })
        }
    }
}
