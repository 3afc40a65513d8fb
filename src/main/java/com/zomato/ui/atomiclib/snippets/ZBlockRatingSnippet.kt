/*
 * Shows one TextView per rating option in this layout. Each option with a click action gets a
 * ReviewFeedClickListener built from that action and a handler that passes actions on to
 * [interaction].
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A block of rating options; a tap on one hands its action to [interaction].
 */
class ZBlockRatingSnippet(context: Context) : LinearLayout(context) {

    interface ZBlockRatingViewInteraction {
        fun handleAction(action: ActionItemData)
    }

    class Option(val label: String?, val clickAction: ActionItemData?)

    var interaction: ZBlockRatingViewInteraction? = null

    fun setOptions(options: List<Option>) {
        // Clears the old option views, so each call replaces the shown options rather than adding
        // to them.
        removeAllViews()
        options.forEach { option ->
            addView(TextView(context).apply {
                text = option.label
                val handler = object : ZBlockRatingViewInteraction {
                    override fun handleAction(action: ActionItemData) {
                        // [interaction] is read at tap time, so a listener set after setOptions
                        // still hears taps, and a null one drops them.
                        interaction?.handleAction(action)
                    }
                }
                val action = option.clickAction
                // An option without a click action keeps its label but gets no click listener.
                if (action != null) setOnClickListener(ReviewFeedClickListener(5, handler, action))
            })
        }
    }
}
