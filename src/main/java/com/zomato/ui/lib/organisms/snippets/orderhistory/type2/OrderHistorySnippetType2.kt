package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.RoundedButtonData
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.InstructionClickListener
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * A past order's feedback button, shown in place of the order's bottom view; a tap goes to
 * [listener] with the button's action and the rating given. Its top row (the order) is tracked and
 * goes to [feedbackListener] when tapped.
 */
class OrderHistorySnippetType2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Listener {
        fun onFeedbackButtonClicked(action: ActionItemData?, rating: Int?)
    }

    interface FeedbackListener {
        fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetDataType2?)
    }

    interface Interaction {
        fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetDataType2?, action: ActionItemData?)
    }

    var listener: Listener? = null
    var interaction: Interaction? = null
    var feedbackListener: FeedbackListener? = null
    var data: OrderHistorySnippetDataType2? = null
        private set

    val topContainer = ZTextView(context)
    val feedbackButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(topContainer)
        addView(feedbackButton)
        topContainer.setOnClickListener(SnippetClickListener(this, 3))
    }

    fun setData(data: OrderHistorySnippetDataType2?) {
        this.data = data
        UiUtils.setTextData(topContainer, data?.topContainer?.title)
    }

    /** Shows the order's buttons; a tap is tracked and goes to [interaction] with the button's action. */
    fun setButtons(buttons: List<RoundedButtonData>?) {
        buttons?.forEach { button ->
            addView(ZButton(context).apply {
                setButtonData(button)
                setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener(5, button, this@OrderHistorySnippetType2))
            })
        }
    }

    /** Shows the button that [data] adds, for an order rated [rating]. */
    fun setBottomView(data: AddBottomViewActionData?, rating: Int?) {
        feedbackButton.setButtonData(data?.flipButton?.buttonData, R.dimen.dimen_0)
        feedbackButton.setOnClickListener(data?.let { InstructionClickListener(it, 2, this, rating) })
    }
}
