/*
 * Shows a horizontal row of tags, one TextView per tag in list order; each setTags call first
 * drops the previous views, so no stale tags remain.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener

/**
 * A row of tags; a tap on a tag hands it to [listener].
 */
class TagLayoutSnippetType3(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onTagLayoutType3ActionClicked(item: TagLayoutItemDataType3)
    }

    var listener: Listener? = null

    fun setTags(tags: List<TagLayoutItemDataType3>) {
        removeAllViews()
        tags.forEach { tag ->
            addView(TextView(context).apply {
                text = tag.title?.text
                // Each view gets its own listener, holding this layout and that view's tag.
                setOnClickListener(ReviewFeedClickListener(16, this@TagLayoutSnippetType3, tag))
            })
        }
    }
}
