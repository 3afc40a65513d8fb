/*
 * Row of ZButtons rebuilt from a list on each setData. Each button's click listener is built from
 * its own ButtonData and this snippet, through which interaction is reachable.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener

/** A row of text buttons; a tapped button is tracked and its action goes to [interaction]. */
class TextButtonSnippetType5(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onTextButtonSnippetType5Clicked(action: ActionItemData?)
    }

    var interaction: Interaction? = null

    fun setData(buttons: List<ButtonData>?) {
        // Old buttons are removed first so a rebind does not append to them; a null or empty list
        // leaves the row empty.
        removeAllViews()
        buttons?.forEach { button ->
            addView(ZButton(context).apply {
                setButtonData(button)
                setOnClickListener(SnippetClickListener(10, button, this@TextButtonSnippetType5))
            })
        }
    }
}
