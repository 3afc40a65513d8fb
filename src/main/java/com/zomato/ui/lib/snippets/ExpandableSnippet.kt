/*
 * A vertical pair of a title and content. A tap on the title goes to a ClickDispatcher built from
 * this view, and isExpanded is public state. setData fills both texts and applies the flag without
 * animation. setExpanded shows or hides the content, either at once or by fading alpha over 200
 * ms.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * A title that opens and closes the content under it on a tap.
 */
open class ExpandableSnippet(context: Context) : LinearLayout(context) {

    var isExpanded = false
    private val titleView = ZTextView(context)
    val contentView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(contentView)
        titleView.setOnClickListener(ClickDispatcher(this, 15))
    }

    fun setData(title: TextData?, content: TextData?, expanded: Boolean) {
        UiUtils.setTextData(titleView, title)
        UiUtils.setTextData(contentView, content)
        isExpanded = expanded
        setExpanded(expanded, false)
    }

    /** Shows the content when [expanded]; with [animate] it fades in or out. */
    fun setExpanded(expanded: Boolean, animate: Boolean) {
        // A cancelled fade-out skips its end action, so a late GONE cannot hide content that was
        // expanded again.
        contentView.animate().cancel()
        if (!animate) {
            // Resets any alpha left part way by an interrupted fade.
            contentView.alpha = 1f
            contentView.visibility = if (expanded) View.VISIBLE else View.GONE
            return
        }
        if (expanded) {
            // Starts from transparent so the fade-in shows even if the view was already visible.
            contentView.alpha = 0f
            contentView.visibility = View.VISIBLE
            contentView.animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
        } else {
            // Visibility becomes GONE only when the fade ends, so the content keeps its space for
            // those 200 ms.
            contentView.animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction { contentView.visibility = View.GONE }.start()
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 200L
    }
}
