/*
 * A vertical card with a title above a subtitle, and one click listener on the whole card that is
 * attached once at construction. setData only stores the texts and the click action. handleClick,
 * a static entry point, reads the stored action from the given card and hands it to that card's
 * interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A card that shows a goal (title and subtitle); a tap runs the card's click action through
 * [interaction].
 */
class AspirationCardSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onAspirationCardClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    private var clickAction: ActionItemData? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        setOnClickListener(ClickDispatchListener(this, 2))
    }

    fun setData(title: CharSequence?, subtitle: CharSequence?, clickAction: ActionItemData?) {
        titleView.text = title
        subtitleView.text = subtitle
        this.clickAction = clickAction
    }

    companion object {
        @JvmStatic
        fun handleClick(snippet: AspirationCardSnippet) {
            // The action is read when this is called, so it is the one from the latest setData, or
            // null before any. With no interaction set, nothing happens.
            snippet.interaction?.onAspirationCardClicked(snippet.clickAction)
        }
    }
}
