/*
 * Holds a FAQ page as Gson reads it. Each results entry passes through GenericFaqListDeserializer,
 * so a consumer has to allow for a null entry or for an item with null data.
 */
package com.zomato.android.zcommons.faq.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.faq.helpers.GenericFaqListDeserializer
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A FAQ page: its background colour, its toolbar and its results.
 */
data class GenericFaqResponse(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("toolbar") val toolbar: GenericFaqToolbarModel? = null,
    @Expose @SerializedName("results") val results: List<GenericFaqListDeserializer.FaqItem?>? = null
) : Serializable {

    /**
     * The toolbar as the server sends it. It has the same five parts as ZGenericFaqToolbarModel,
     * which holds them in their Z types.
     */
    data class GenericFaqToolbarModel(
        @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("right_buttons") val rightButtonList: List<ButtonData>? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
    ) : Serializable
}
