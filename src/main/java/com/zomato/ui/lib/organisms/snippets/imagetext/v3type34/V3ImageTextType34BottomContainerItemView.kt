/*
 * Builds one row of a title and a right icon label; only the icon is clickable, through a
 * SnippetClickListener set in init. The item data carries the parent snippet's id as a mutable
 * field outside its constructor. The row's callback takes that id alongside the data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener

data class V3ImageTextType34BottomContainerItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
) : BaseTrackingData() {
    /** The id of the snippet this item is shown in, set when the snippet binds it. */
    var parentSnippetId: String? = null
}

/** One row of a type 34 snippet's bottom container; a tap on its right icon goes to [interaction]. */
class V3ImageTextType34BottomContainerItemView(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(data: V3ImageTextType34BottomContainerItemData?, parentSnippetId: String?)
    }

    var interaction: Interaction? = null
    var data: V3ImageTextType34BottomContainerItemData? = null
        private set

    val titleView = ZTextView(context)
    val rightIconView = ZTextView(context)

    /**
     * No orientation is set, so LinearLayout's default horizontal layout puts the icon to the
     * right of the title.
     */
    init {
        addView(titleView)
        addView(rightIconView)
        rightIconView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_RIGHT_ICON_SNIPPET_TYPE_34_CLICKED))
    }

    fun setData(data: V3ImageTextType34BottomContainerItemData?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        // The icon's code is shown as plain text; if there is no icon, the text is set to null.
        rightIconView.text = data?.rightIcon?.code
    }
}
