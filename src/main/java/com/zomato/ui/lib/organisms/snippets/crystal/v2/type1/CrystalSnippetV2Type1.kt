/*
 * Snippet layout that keeps its last bound data in currentData and holds one button added at
 * construction. setData wires a tap on the whole snippet through a SnippetClickListener. setButton
 * separately shows the button data and wires the button to a ClickDispatchListener given both the
 * button data and the snippet data. Because the two are independent, a bind through setData alone
 * leaves the button showing whatever setButton gave it last.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type1

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.activities.ClickDispatchListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener

/**
 * A crystal v2 snippet of type 1.
 */
class CrystalSnippetV2Type1(context: Context) : LinearLayout(context), RvViewHolderBase<CrystalSnippetDataType1> {

    interface Listener {
        fun onLeftImageClicked(data: CrystalSnippetDataType1)

        fun onSnippetButtonClicked(action: ActionItemData?, data: CrystalSnippetDataType1)
    }

    var listener: Listener? = null

    interface Interaction {
        fun onCrystalSnippetV2Type1Clicked(data: CrystalSnippetDataType1?)
    }

    var interaction: Interaction? = null
    var currentData: CrystalSnippetDataType1? = null
        private set

    /** A tap on the snippet goes to [interaction] with its data. */
    override fun setData(data: CrystalSnippetDataType1?) {
        currentData = data
        // A new listener is attached on every bind.
        setOnClickListener(SnippetClickListener(this, 7))
    }

    /**
     * Added when the property initializes, so the button is the layout's only child.
     */
    val button = ZButton(context).also { addView(it) }

    /** Shows [buttonData] under the snippet; a tap goes to [listener] with [data]. */
    fun setButton(buttonData: ButtonData, data: CrystalSnippetDataType1) {
        ZButton.setButtonData(button, buttonData)
        button.setOnClickListener(ClickDispatchListener(this, 20, buttonData, data))
    }
}
