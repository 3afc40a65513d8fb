package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.snippets.mapsview.type2.MapSnippetType2Data
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.BlockerData
import java.io.Serializable

/**
 * The tracking page of an order: its state in the [header], the mast head, the backdrop behind the map, and the
 * blockers to show, the [map] of its way; [isFinal] once the state can no longer change.
 */
class CrystalResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("header") val header: HeaderData? = null,
    @Expose @SerializedName("mast_head") val mastHead: MastHeadData? = null,
    @Expose @SerializedName("delivery_bg") val deliveryBg: DeliveryBgData? = null,
    @Expose @SerializedName("blockers") val blockers: List<BlockerData>? = null,
    @Expose @SerializedName("is_final") val isFinal: Boolean? = null,
    @Expose @SerializedName("map") val map: MapSnippetType2Data? = null
) : Serializable

/** The colour and picture behind the map. */
class DeliveryBgData(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null
) : Serializable

/** The carousel at the top of the sheet: its items, and when it scrolls into view. */
class MastHeadData(
    @Expose @SerializedName("items") val items: List<TextData>? = null,
    @Expose @SerializedName("config") val config: CarouselConfig? = null
) : Serializable {
    class CarouselConfig(@Expose @SerializedName("animation_trigger_delay") val animationTriggerDelay: Int? = null) : Serializable
}
