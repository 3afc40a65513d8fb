/*
 * Vertical card with one title view, whose whole area carries a click listener set once in init.
 * setData stores the card data and pulls the nested reward's click action into clickData. It shows
 * the reward's title when there is one, else the card's own title. Since both fields are written
 * only there, data and clickData always change together.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

/** What a scratched card reveals. */
data class ScratchCardRewardData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

data class ScratchCardSnippetDataType1(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("data") val data: ScratchCardRewardData? = null,
) : BaseTrackingData()

/**
 * A scratch card: a card with its own click action opens the card; an already scratched one hands
 * over its reward.
 */
class ScratchCardSnippetType1(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)

        fun onZV2ImageTextSnippetType40Clicked(clickData: ActionItemData?, data: ScratchCardRewardData?)
    }

    var listener: Listener? = null
    var data: ScratchCardSnippetDataType1? = null
        private set

    /** The reward's click action, when the card has been scratched. */
    var clickData: ActionItemData? = null
        /**
         * Only setData writes it. A bind with no reward, or with a reward that has no action,
         * resets it to null.
         */
        private set

    val titleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        setOnClickListener(SnippetClickListener(this, 22))
    }

    fun setData(data: ScratchCardSnippetDataType1?) {
        this.data = data
        clickData = data?.data?.clickAction
        // Example: a reward titled R on a card titled C shows R. With no reward, or with a reward
        // whose title is null, C shows. With neither title, null goes to setTextData.
        UiUtils.setTextData(titleView, data?.data?.title ?: data?.title)
    }
}
