package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A restaurant card with a carousel of media, which scrolls (and auto scrolls) until the card is tapped.
 */
class ZV2ResCardData3(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("carousel") val carouselData: ResCardCarouselData? = null,
) : BaseTrackingData(), UniversalRvData {
    var enableScrolling: Boolean = true
}

/** The card's media carousel; [shouldAutoScroll] moves it on its own. */
class ResCardCarouselData(
    @Expose @SerializedName("should_auto_scroll") var shouldAutoScroll: Boolean = true,
) : java.io.Serializable
