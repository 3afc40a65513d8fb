package com.zomato.ui.lib.organisms.snippets.accordion.type12

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable

/**
 * An accordion of rows of which one is open: [select] marks the row, and once laid out only the
 * selected row shows its content (the rows after its header).
 */
class AccordionType12Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun updateSelection(snippet: AccordionType12Snippet) {
            for (i in 0 until snippet.childCount) {
                val row = snippet.getChildAt(i)
                row.isSelected = i == snippet.selectedPosition
                (row as? LinearLayout)?.let { group ->
                    for (j in 1 until group.childCount) group.getChildAt(j).visibility = if (row.isSelected) View.VISIBLE else View.GONE
                }
            }
        }
    }

    interface Listener {
        fun onAccordionSnippetType12ItemClicked(action: ActionItemData?)
    }

    var listener: Listener? = null

    var selectedPosition = -1
        private set

    init {
        orientation = VERTICAL
    }

    /** One row per item; a tap on a row's header hands its action to [listener]. */
    fun setData(data: AccordionSnippetDataType12?) {
        removeAllViews()
        data?.items.orEmpty().forEach { item ->
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                addView(TextView(context).apply {
                    text = item.title?.text
                    setOnClickListener(ReviewFeedClickListener(7, this@AccordionType12Snippet, item))
                })
            })
        }
    }

    fun select(position: Int) {
        selectedPosition = position
        post(DispatchRunnable(this, 17))
    }
}
