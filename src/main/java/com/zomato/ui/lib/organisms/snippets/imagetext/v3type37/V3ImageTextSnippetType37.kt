package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

import android.content.Context
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An image-text v3 snippet of type 37; a tap hands its data to the listener given with it.
 */
class V3ImageTextSnippetType37(context: Context) : TextView(context) {

    class Data(val title: TextData? = null, val clickAction: ActionItemData? = null) : Serializable

    interface Listener {
        fun onZV3ImageTextSnippetType37Click(data: Data)
    }

    var data: Data? = null
        private set

    fun setData(data: Data?, listener: Listener?) {
        this.data = data
        text = data?.title?.text
        setOnClickListener(ReviewFeedClickListener(25, this, listener))
    }
}
