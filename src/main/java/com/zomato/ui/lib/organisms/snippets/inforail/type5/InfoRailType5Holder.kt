/*
 * Stacks a title over a ZButton, both bound by setData from InfoRailType5Data, and setData first
 * stores that data in data. The button's click listener is set once in init with this holder and a
 * constant. Because it holds the holder and not the data, it sees whatever data and interaction
 * hold when the tap comes.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener

data class InfoRailType5Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
) : BaseTrackingData()

/**
 * An info rail with a button; a tap on it goes to [interaction] and is tracked.
 */
class InfoRailType5Holder(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)
    }

    var interaction: Interaction? = null
    /**
     * Only setData writes it, so it stays null until the first bind.
     */
    var data: InfoRailType5Data? = null
        private set

    val titleView = ZTextView(context)
    val buttonView = ZButton(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(buttonView)
        buttonView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_TYPE_INFO_RAIL_5_BUTTON_CLICKED))
    }

    /**
     * Null data is passed through to both binders.
     */
    fun setData(data: InfoRailType5Data?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        ZButton.setButtonData(buttonView, data?.buttonData)
    }
}
