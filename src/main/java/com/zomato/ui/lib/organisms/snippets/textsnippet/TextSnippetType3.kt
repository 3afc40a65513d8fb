package com.zomato.ui.lib.organisms.snippets.textsnippet

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener
import java.io.Serializable

data class TextSnippetType3Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
) : Serializable

/** A text with an icon on its right; a tap on the icon is tracked and its action goes to [interaction]. */
class TextSnippetType3(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onTextSnippetType3RightIconClick(action: ActionItemData?, callback: Callback)
    }

    /** Lets the handler of a right icon tap swap the icon for the one its action answers with. */
    inner class Callback {
        fun onRightIconChanged(icon: IconData?) = bindRightIcon(icon)
    }

    var interaction: Interaction? = null

    private val titleView = ZTextView(context)
    private val rightIconView = ZIconFontTextView(context)

    init {
        addView(titleView)
        addView(rightIconView)
    }

    fun setData(data: TextSnippetType3Data?) {
        UiUtils.setTextData(titleView, data?.title)
        bindRightIcon(data?.rightIcon)
    }

    private fun bindRightIcon(icon: IconData?) {
        rightIconView.text = icon?.code
        rightIconView.setOnClickListener(icon?.let { SnippetClickListener(11, it, this) })
    }
}
