/*
 * A checkbox whose label comes from the data's title. setData keeps only the click action, which
 * outside code can read but not set. Taps go to a SnippetClickListener built with this checkbox
 * and type 2.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import android.content.Context
import android.widget.CheckBox
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

data class ZCheckboxType4Data(val title: TextData? = null, val clickAction: ActionItemData? = null) : Serializable

/**
 * A checkbox whose tap runs its action ([actionData]) through the app's action handler.
 */
class ZCheckboxType4Snippet(context: Context) : CheckBox(context), RvViewHolderBase<ZCheckboxType4Data> {

    var actionData: ActionItemData? = null
        private set

    init {
        setOnClickListener(SnippetClickListener(this, 2))
    }

    override fun setData(data: ZCheckboxType4Data?) {
        // Null data clears the action, so a reused view does not keep an earlier row's action.
        actionData = data?.clickAction
        UiUtils.setTextData(this, data?.title)
    }
}
