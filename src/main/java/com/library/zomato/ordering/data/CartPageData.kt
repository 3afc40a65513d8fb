package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.checkbox.RadioSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The restaurant header of a cart as the server sends it; [items] are the header rows of a full page cart.
 */
class CartHeaderResponse(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subTitle: TextData? = null,
    @Expose @SerializedName("items") val items: List<CartHeaderData>? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("bottom_button_suffix_icon") val bottomBottomSuffixIcon: IconData? = null,
    @Expose @SerializedName("left_icon") val leftIconData: IconData? = null,
    @Expose @SerializedName("right_buttons") val rightButtons: List<ButtonData>? = null,
    @Expose @SerializedName("right_icons") val rightIcons: List<IconData>? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippets: List<SnippetResponseData>? = null,
    @Expose @SerializedName("toggle_button") val toggleButton: RadioSnippetData? = null,
) : Serializable

/** A promo snippet of the cart; its navigation button opens the offers. */
class CartPromoSnippet(@Expose @SerializedName("navigation_button") val navigationButton: ButtonData? = null) : Serializable

/** A cart snippet whose choice is an action, such as cutlery or opting out of a paper bill. */
class CartActionSnippet(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("action") val actionData: ActionItemData? = null,
) : Serializable

class CartCheckoutButton(@Expose @SerializedName("right_button") val rightButtonData: RightButton? = null) : Serializable {
    class RightButton(@Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null) : ButtonData()
}

class CartSavingsData(@Expose @SerializedName("timed_offer") val timedOfferData: TimedOfferData? = null) : Serializable

/** An offer that lasts [timerConfig]'s remaining seconds once it is shown. */
class TimedOfferData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("is_timer_info_required") val isTimerInfoRequired: Boolean? = null,
    @Expose @SerializedName("timer_config") val timerConfig: TimerConfig? = null,
) : Serializable {
    class TimerConfig(@Expose @SerializedName("remaining_time") val remainingTime: Long? = null) : Serializable
}

class CartLocationConfig(@Expose @SerializedName("should_hide_location_header") val shouldHideLocationHeader: Boolean? = null) : Serializable
