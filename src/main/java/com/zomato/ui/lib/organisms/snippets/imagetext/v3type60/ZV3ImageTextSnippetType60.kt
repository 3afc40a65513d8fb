/*
 * Renders a vertical card of a title over a button, bound from a Gson-mapped data class extending
 * BaseTrackingData. setData stores the data, which only this class can assign, and passes its
 * title and button to the child views. The button's click listener is attached once in init, built
 * from this view and the type-60 click constant, so rebinding does not affect it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener

/**
 * clickAction is carried with the data but not drawn by setData; every field is null when its JSON
 * key is absent.
 */
data class ZV3ImageTextSnippetDataType60(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
) : BaseTrackingData()

/**
 * A card with a bottom button; a tap on it runs its action, or the card's.
 */
class ZV3ImageTextSnippetType60(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onV3Type60BottomButtonClicked(clickAction: ActionItemData?, data: ZV3ImageTextSnippetDataType60?)
    }

    var interaction: Interaction? = null
    var data: ZV3ImageTextSnippetDataType60? = null
        private set

    val titleView = ZTextView(context)
    val buttonView = ZButton(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(buttonView)
        buttonView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_TYPE_60_SNIPPET_CLICKED))
    }

    fun setData(data: ZV3ImageTextSnippetDataType60?) {
        this.data = data
        // Null data is tolerated; both setters then receive null.
        UiUtils.setTextData(titleView, data?.title)
        ZButton.setButtonData(buttonView, data?.button)
    }
}
