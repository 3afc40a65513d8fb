/*
 * Shows a title and a right-side action text in a LinearLayout row. The two-argument bind stores
 * the ButtonData, sets both texts and attaches a ClickDispatcher to the action. The
 * SectionHeaderVR overload calls it, then gives the title a SnippetClickListener built with the
 * header data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * A row with a title and an action on its right; the action goes to [listener].
 */
class RightActionViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onRightActionClicked(rightActionData: ButtonData?)
    }

    interface Interaction {
        fun onBottomButtonClicked(data: com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR.Data)
    }

    var listener: Listener? = null
    var interaction: Interaction? = null
    /**
     * Outside code can read this, but only bind changes it, so it holds the last bound button. A
     * null value clears it.
     */
    var rightActionData: ButtonData? = null
        private set

    private val titleView = ZTextView(itemView.context).also { itemView.addView(it) }
    private val rightActionView = ZTextView(itemView.context).also { itemView.addView(it) }

    /** Shows a section header; a tap on the row hands the header to [interaction]. */
    fun bind(data: com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR.Data) {
        // This runs first, so rightActionData and both texts match the header before the title's
        // listener is set.
        bind(data.title, data.rightButton)
        titleView.setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener(23, this, data))
    }

    fun bind(title: TextData?, rightAction: ButtonData?) {
        rightActionData = rightAction
        UiUtils.setTextData(titleView, title)
        rightActionView.text = rightAction?.text
        rightActionView.setOnClickListener(ClickDispatcher(this, 22))
    }
}
