package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * An action snippet of type 3: a row of buttons; a tap on one hands its action to [listener].
 */
class ActionSnippetType3(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onActionSnippetType3ButtonClick(action: ActionItemData?)
    }

    var listener: Listener? = null

    fun setButtons(buttons: List<ButtonData>) {
        removeAllViews()
        buttons.forEach { button ->
            addView(TextView(context).apply {
                text = button.text
                setOnClickListener(ReviewFeedClickListener(this@ActionSnippetType3, button, 15))
            })
        }
    }
}
