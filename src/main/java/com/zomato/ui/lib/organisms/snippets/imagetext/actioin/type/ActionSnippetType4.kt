/*
 * Shows a title whose selected state mirrors the toggle flag in its data; the click listener is
 * attached once, and the bound data and interaction are kept for it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

data class ActionSnippetType4Data(val title: TextData? = null, val toggleData: ToggleData? = null) : Serializable {
    /**
     * Declared var, so the flag can be changed in place on the data object.
     */
    data class ToggleData(var isSelected: Boolean = false) : Serializable
}

/**
 * A title with a switch: a tap flips the switch in the data and tells [interaction].
 */
class ActionSnippetType4(context: Context) : TextView(context), RvViewHolderBase<ActionSnippetType4Data> {

    interface Interaction {
        fun onSwitchClicked(snippet: ActionSnippetType4, data: ActionSnippetType4Data?)
    }

    var interaction: Interaction? = null
    var currentData: ActionSnippetType4Data? = null
        private set

    init {
        setOnClickListener(SnippetClickListener(this, 22))
    }

    override fun setData(data: ActionSnippetType4Data?) {
        currentData = data
        UiUtils.setTextData(this, data?.title)
        // A missing toggleData counts as unselected; isSelected is the View's own selected state.
        isSelected = data?.toggleData?.isSelected == true
    }
}
