/*
 * Vertical layout with a title text over a button; setData fills both and ties the button's click
 * to the given snippet data and button data.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.activities.ClickDispatchListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A crystal snippet of type 1: its title over a bottom button, whose tap goes to [listener].
 */
class CrystalSnippetType1(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onBottomButtonClicked(data: CrystalSnippetDataType1)
    }

    var listener: Listener? = null

    val titleView = ZTextView(context)
    val bottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(bottomButton)
    }

    fun setData(data: CrystalSnippetDataType1, button: ButtonData?) {
        titleView.text = data.title?.text
        ZButton.setButtonData(bottomButton, button)
        // With no button data the click listener is cleared, so a recycled view keeps no tap from
        // its previous item.
        bottomButton.setOnClickListener(button?.let { ClickDispatchListener(this, 19, data, it) })
    }
}
