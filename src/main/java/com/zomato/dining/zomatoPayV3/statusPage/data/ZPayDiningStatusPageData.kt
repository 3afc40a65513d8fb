package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The payment that the status page is opened for.
 */
data class ZPayDiningStatusInitData(val orderId: String, val resId: Int, val amount: Int) : Serializable

/**
 * The status page of a dining payment: its [status] ("success", "failed" or "pending"), header, lines and bottom.
 */
class ZPayDiningStatusPageData(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("header") val header: ZPayDiningStatusHeaderData? = null,
    @Expose @SerializedName("items") val items: List<Item>? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null
) : Serializable {
    class Item(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("value") val value: String? = null
    ) : Serializable
}

/**
 * The page's header; a tap on its close runs [actionItemData] when it has one.
 */
class ZPayDiningStatusHeaderData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("icon_data") val iconData: HeaderIconData? = null,
    @Expose @SerializedName("expanded_header") val expandedHeader: ExpandedHeader? = null,
    @Expose @SerializedName("collapsed_header") val collapsedHeader: CollapsedHeader? = null
) : Serializable {

    /** A toolbar icon in its colour. */
    class HeaderIconData(
        @Expose @SerializedName("code") val code: String? = null,
        @Expose @SerializedName("color") val color: ColorData? = null
    ) : Serializable

    /** The header while the page is scrolled to the top, with an optional bottom row. */
    class ExpandedHeader(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("bottom_container") val bottomContainer: ZPayDiningStatusPageBottomContainer? = null
    ) : Serializable

    /** The toolbar once the header has scrolled away: its colour and its icons' colours. */
    class CollapsedHeader(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("icon_color") val iconColorData: ColorData? = null,
        @Expose @SerializedName("icons") val icons: List<HeaderIconData>? = null
    ) : Serializable
}

/**
 * The page's bottom: the button, and an image that runs its own action.
 */
class BottomContainerData(
    button: ButtonData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null
) : ZPayDiningStatusPageBottomContainer(button)
