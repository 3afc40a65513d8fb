/*
 * Rebuilds a row of TextView chips inside a horizontal scroller on each setData, remembers the
 * selected index and posts a task. runPendingAction then scrolls to that chip once the chips are
 * laid out.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * A horizontal row of chips, scrolled to the selected one once it is laid out.
 */
class ZV2ImageTextSnippetType44(context: Context) : HorizontalScrollView(context) {

    val chipsContainer = LinearLayout(context).also { addView(it) }
    var selectedIndex = 0
        private set

    fun setData(items: List<TextData>?, selected: Int) {
        chipsContainer.removeAllViews()
        items?.forEach { item -> chipsContainer.addView(TextView(context).also { UiUtils.setTextData(it, item) }) }
        selectedIndex = selected
        post(DeferredRunnable(this, 26))
    }

    companion object {
        @JvmStatic
        fun runPendingAction(view: ZV2ImageTextSnippetType44) {
            // For example, chips at left 0, 140 and 300 with index 2 scroll to 300, clamped to the
            // scroll range; an index past the last chip does nothing.
            view.chipsContainer.getChildAt(view.selectedIndex)?.let { view.smoothScrollTo(it.left, 0) }
        }
    }
}
