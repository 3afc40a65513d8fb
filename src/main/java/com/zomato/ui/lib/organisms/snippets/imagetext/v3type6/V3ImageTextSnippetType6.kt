/*
 * Shows a title above an action button, bound from a Gson-mapped data class extending
 * BaseTrackingData. Here the button's click listener is not fixed in init. Each setData rebuilds
 * it from the button's own click action, using the SnippetClickListener from the v3type34 package
 * with type 1 and this view. When the button data or its clickAction is null, the button gets no
 * listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener

data class V3ImageTextSnippetDataType6(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
) : BaseTrackingData()

/** A title with an action button; a tap on the button is tracked and its action goes to [interaction]. */
class V3ImageTextSnippetType6(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onV3ImageTextSnippetType6ButtonClicked(action: ActionItemData, data: V3ImageTextSnippetDataType6?)
    }

    var interaction: Interaction? = null
    var currentData: V3ImageTextSnippetDataType6? = null
        private set

    private val titleView = ZTextView(context)
    val actionButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(actionButton)
    }

    fun setData(data: V3ImageTextSnippetDataType6?) {
        currentData = data
        UiUtils.setTextData(titleView, data?.title)
        actionButton.setButtonData(data?.buttonData)
        // Replacing the listener on every bind ties it to the current action; e.g. a rebind with a
        // button that has no clickAction removes the listener the previous data installed.
        actionButton.setOnClickListener(data?.buttonData?.clickAction?.let { SnippetClickListener(1, this, it) })
    }
}
