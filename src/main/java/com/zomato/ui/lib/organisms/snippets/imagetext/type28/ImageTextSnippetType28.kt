/*
 * A text view showing one item's title. setItem stores the item, sets the text and replaces the
 * click listener with one built from the given listener and this view, so the view has no click
 * listener until the first setItem call.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import android.content.Context
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An image-text snippet of type 28: one item; a tap hands it to the listener.
 */
class ImageTextSnippetType28(context: Context) : TextView(context) {

    class Item(val title: TextData? = null, val clickAction: ActionItemData? = null) : Serializable

    interface Listener {
        fun onType28ItemClicked(item: Item?)
    }

    var item: Item? = null
        private set

    fun setItem(item: Item?, listener: Listener?) {
        this.item = item
        text = item?.title?.text
        setOnClickListener(ReviewFeedClickListener(18, listener, this))
    }
}
