package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener

/**
 * A menu item with its description cut to two lines; a tap on the description tells [listener] to open it.
 */
class ImageTextSnippetType36(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36)
    }

    var listener: Listener? = null
    val titleView = TextView(context).also { addView(it) }
    val descriptionView = TextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    fun setData(data: ImageTextSnippetDataType36) {
        titleView.text = data.title?.text
        descriptionView.text = data.description?.text
        descriptionView.maxLines = if (data.isDescriptionExpanded) Int.MAX_VALUE else 2
        descriptionView.setOnClickListener(ReviewFeedClickListener(19, this, data))
    }
}
