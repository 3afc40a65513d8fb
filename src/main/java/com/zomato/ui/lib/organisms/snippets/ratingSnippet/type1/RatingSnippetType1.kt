/*
 * Shows a title and a top-right icon side by side, bound from a RatingSnippetType1Data. Only the
 * icon is clickable, through a SnippetClickListener built once in init with this view and the
 * number 9. setData stores the data before it sets the texts.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

/** A rating snippet's title with an icon at its top right; a tap on the icon goes to [listener]. */
class RatingSnippetType1(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onTopRightIconClicked(id: String?, clickAction: ActionItemData?)
    }

    var listener: Listener? = null
    var data: RatingSnippetType1Data? = null
        private set

    val titleView = ZTextView(context)
    val topRightIcon = ZTextView(context)

    init {
        addView(titleView)
        addView(topRightIcon)
        topRightIcon.setOnClickListener(SnippetClickListener(this, 9))
    }

    fun setData(data: RatingSnippetType1Data?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        // The icon is a text view that shows the icon data's code string. A null icon or code
        // leaves its text null.
        topRightIcon.text = data?.topRightIcon?.code
    }
}
