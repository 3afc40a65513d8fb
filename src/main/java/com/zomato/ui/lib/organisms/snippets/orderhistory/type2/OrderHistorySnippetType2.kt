package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.InstructionClickListener

/**
 * A past order's feedback button, shown in place of the order's bottom view; a tap goes to
 * [listener] with the button's action and the rating given.
 */
class OrderHistorySnippetType2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Listener {
        fun onFeedbackButtonClicked(action: ActionItemData?, rating: Int?)
    }

    var listener: Listener? = null

    val feedbackButton = ZButton(context)

    init {
        addView(feedbackButton)
    }

    /** Shows the button that [data] adds, for an order rated [rating]. */
    fun setBottomView(data: AddBottomViewActionData?, rating: Int?) {
        feedbackButton.setButtonData(data?.flipButton?.buttonData, R.dimen.dimen_0)
        feedbackButton.setOnClickListener(data?.let { InstructionClickListener(it, 2, this, rating) })
    }
}
