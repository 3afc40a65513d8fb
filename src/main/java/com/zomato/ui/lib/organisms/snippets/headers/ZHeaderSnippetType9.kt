/*
 * Stacks a title above a ZButton in a vertical column; only the button, not the whole row, gets a
 * click listener, set once in init, while setData rebinds both children and keeps the data for
 * later reads.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

/**
 * Nested nullable data: a missing bottomContainer or rightButton reaches ZButton.setButtonData as
 * null.
 */
data class ZHeaderSnippetType9Data(val title: TextData? = null, val bottomContainer: BottomContainer? = null) : Serializable {
    data class BottomContainer(val rightButton: ButtonData? = null) : Serializable
}

/**
 * A section header with a button at the right of its bottom row; a tap on it goes to [interaction].
 */
class ZHeaderSnippetType9(context: Context) : LinearLayout(context), RvViewHolderBase<ZHeaderSnippetType9Data> {

    interface Interaction {
        fun onHeaderSnippetType9BottomContainerRightButtonClicked(button: ButtonData?)
    }

    var interaction: Interaction? = null
    var currentData: ZHeaderSnippetType9Data? = null
        private set
    /**
     * Views are added in declaration order, so the title sits above the button; these initializers
     * run before the init block below.
     */
    private val titleView = TextView(context).also { addView(it) }
    private val rightButton = ZButton(context).also { addView(it) }

    init {
        orientation = VERTICAL
        rightButton.setOnClickListener(SnippetClickListener(this, 19))
    }

    override fun setData(data: ZHeaderSnippetType9Data?) {
        currentData = data
        UiUtils.setTextData(titleView, data?.title)
        ZButton.setButtonData(rightButton, data?.bottomContainer?.rightButton)
    }
}
