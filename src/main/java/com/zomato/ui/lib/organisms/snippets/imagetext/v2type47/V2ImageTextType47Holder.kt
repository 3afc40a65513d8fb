package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2

/**
 * An image-text v2 snippet of type 47: restaurant cards.
 */
class V2ImageTextType47Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2)
    }

    var listener: Listener? = null
}
