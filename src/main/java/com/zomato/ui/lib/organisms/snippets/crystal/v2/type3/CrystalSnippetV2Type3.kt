/*
 * Vertical layout of a title over a text view used as the bottom button; setData fills both and
 * wires the button's tap with the bound data.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Crystal v2 type 3 snippet: a title and a bottom button whose tap goes to [listener].
 */
class CrystalSnippetV2Type3(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onBottomButtonClicked(action: ActionItemData?, data: CrystalSnippetDataType3)
    }

    var listener: Listener? = null
    val titleView = TextView(context).also { addView(it) }
    val bottomButtonView = TextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    fun setData(data: CrystalSnippetDataType3) {
        titleView.text = data.title?.text
        // bottomButton defaults to an empty ButtonData, so it is never null here; only its text is
        // shown.
        bottomButtonView.text = data.bottomButton.text
        bottomButtonView.setOnClickListener(ReviewFeedClickListener(12, data, this))
    }
}
