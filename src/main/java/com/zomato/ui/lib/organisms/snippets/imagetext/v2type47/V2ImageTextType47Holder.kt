package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2

/**
 * An image-text v2 snippet of type 47: restaurant cards.
 */
class V2ImageTextType47Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2)

        fun onZV2ImageTextSnippetType47BottomButtonClick(button: ButtonData?)
    }

    var listener: Listener? = null
    var bottomButton: ButtonData? = null
        private set

    /** Shows [button] under the cards; a tap on [buttonView] is tracked and goes to [listener]. */
    fun bindBottomButton(button: ButtonData?, buttonView: View) {
        bottomButton = button
        buttonView.setOnClickListener(button?.let { ReviewFeedClickListener(22, it, this) })
    }
}
