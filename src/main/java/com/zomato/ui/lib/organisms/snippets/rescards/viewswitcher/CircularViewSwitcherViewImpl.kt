/*
 * ViewFlipper holding one text view per bottom container. setData rebuilds the children from
 * scratch, and each child's click listener gets its container and this switcher, through which
 * actionFirer is reachable.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.content.Context
import android.widget.ViewFlipper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

/** Cycles through a card's bottom containers; a tap on one fires its action through [actionFirer]. */
class CircularViewSwitcherViewImpl(context: Context) : ViewFlipper(context) {

    fun interface ActionFirer {
        fun fireAction(action: ActionItemData?, extra: Any?)
    }

    var actionFirer: ActionFirer? = null

    fun setData(containers: List<ResBottomContainer>?) {
        // Clearing first keeps a rebind from stacking onto old children. A null or empty list
        // leaves the flipper empty, and ViewAnimator resets its shown index to the first child.
        removeAllViews()
        containers?.forEach { container ->
            addView(ZTextView(context).apply {
                UiUtils.setTextData(this, container.title)
                setOnClickListener(SnippetClickListener(9, this@CircularViewSwitcherViewImpl, container))
            })
        }
    }
}
