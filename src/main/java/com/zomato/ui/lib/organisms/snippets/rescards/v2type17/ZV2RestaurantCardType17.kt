/*
 * Maps a restaurant card's JSON into ZV2RestaurantCardDataType17 and shows its title above a
 * ZButton. setData stores the data, sets the title and styles the button from
 * bottom_container.button. Only the button is wired for taps, through a SnippetClickListener given
 * the card and the code 17.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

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
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener
import java.io.Serializable

/**
 * Exists so that the JSON's bottom_container object, which holds the button, maps onto the card
 * data.
 */
data class ZV2ResCardType17BottomContainer(
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
) : Serializable

data class ZV2RestaurantCardDataType17(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ZV2ResCardType17BottomContainer? = null,
) : BaseTrackingData()

/** A restaurant card with a bottom button, whose taps go to [interaction] when it is a [BottomButtonListener]. */
class ZV2RestaurantCardType17(context: Context) : LinearLayout(context) {

    interface BottomButtonListener {
        fun onZV2RestaurantCardType17BottomButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Any? = null
    /**
     * Only setData replaces it. It is null until the first bind.
     */
    var data: ZV2RestaurantCardDataType17? = null
        private set

    val titleView = ZTextView(context)
    val bottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(bottomButton)
        bottomButton.setOnClickListener(SnippetClickListener(this, 17))
    }

    fun setData(data: ZV2RestaurantCardDataType17?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        // If the bottom container or its button is missing, null is passed to setButtonData.
        ZButton.setButtonData(bottomButton, data?.bottomContainer?.buttonData)
    }
}
