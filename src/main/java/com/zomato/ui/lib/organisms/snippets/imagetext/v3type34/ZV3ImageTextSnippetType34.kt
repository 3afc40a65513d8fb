/*
 * Shows a title over a row of switch options and rebuilds the row on each setData: it removes the
 * old option views, then adds one ZTextView per SwitchItem in list order. Each option view gets
 * its own SnippetClickListener, built with the snippet and that item. The snippet's id lives in
 * currentData, and the Interaction callback takes it along with the item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import java.io.Serializable

/** One option of a type 34 snippet's switch. */
data class SwitchItem(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_selected") val isSelected: Boolean? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable

data class ZV3ImageTextSnippetDataType34(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("switch_items") val switchItems: List<SwitchItem>? = null,
) : Serializable

/** A title over a switch of options; a tapped option goes to [interaction] with the snippet's id. */
class ZV3ImageTextSnippetType34(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, snippetId: String?)
    }

    var interaction: Interaction? = null
    var currentData: ZV3ImageTextSnippetDataType34? = null
        private set

    private val titleView = ZTextView(context)
    private val switchContainer = LinearLayout(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(switchContainer)
    }

    fun setData(data: ZV3ImageTextSnippetDataType34?) {
        currentData = data
        UiUtils.setTextData(titleView, data?.title)
        // Clearing first keeps a rebind from stacking old options; a null or empty list leaves the
        // row empty.
        switchContainer.removeAllViews()
        data?.switchItems?.forEach { item ->
            switchContainer.addView(ZTextView(context).apply {
                UiUtils.setTextData(this, item.title)
                // A null is_selected counts as unselected.
                isSelected = item.isSelected == true
                // This constructor takes a leading 0 and the item, unlike the view-and-code form
                // the other snippets use.
                setOnClickListener(SnippetClickListener(0, this@ZV3ImageTextSnippetType34, item))
            })
        }
    }
}
