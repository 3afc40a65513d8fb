package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import android.content.Context
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener

/**
 * An image-text v2 snippet of type 28; a tap hands its data to [listener].
 */
class V2ImageTextSnippetType28(context: Context) : TextView(context) {

    interface Listener {
        fun onV2ImageTextType28Clicked(data: V2ImageTextSnippetDataType28)
    }

    var listener: Listener? = null

    fun setData(data: V2ImageTextSnippetDataType28) {
        text = data.title?.text
        setOnClickListener(ReviewFeedClickListener(21, this, data))
    }
}
