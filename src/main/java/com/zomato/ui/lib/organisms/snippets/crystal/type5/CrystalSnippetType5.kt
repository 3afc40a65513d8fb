package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.content.Context
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Crystal type 5 snippet: an icon; a tap runs the icon's action, or the snippet's when the icon has none.
 */
class CrystalSnippetType5(context: Context) : TextView(context) {

    class Data(val icon: IconData? = null, val clickAction: ActionItemData? = null)

    interface Listener {
        fun onCrystalSnippetType5Clicked(action: ActionItemData?)
    }

    var listener: Listener? = null
    var data: Data? = null

    fun bind(data: Data?) {
        this.data = data
        text = data?.icon?.code
        setOnClickListener(data?.icon?.let { ReviewFeedClickListener(9, this, it) })
    }
}
