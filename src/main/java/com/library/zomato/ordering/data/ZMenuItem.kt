package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * A dish of a restaurant's menu, or an option of a dish's customisation group (then [isSelected] tells
 * whether the user chose it). [maxQuantity]: how many of it an order may hold (null: no limit).
 */
data class ZMenuItem(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("price") val price: Int = 0,
    @Expose @SerializedName("veg") val isVeg: Boolean = false,
    @Expose @SerializedName("category") val category: String? = null,
    @Expose @SerializedName("max_quantity") val maxQuantity: Int? = null,
    @Expose @SerializedName("groups") val groups: ArrayList<ZMenuGroup>? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean = false,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("tags") val tags: List<String>? = null,
    @Expose @SerializedName("disclaimers") val disclaimers: List<String>? = null,
    @Expose @SerializedName("currency") val currency: String? = null,
    @Expose @SerializedName("is_currency_suffix") val isCurrencySuffix: Boolean = false,
    /** "out_of_stock" when it cannot be ordered now. */
    @Expose @SerializedName("item_state") val itemState: String? = null,
    @Expose @SerializedName("customisation_config") val customisationConfig: CustomisationConfig? = null,
    /** false while it is hidden from the menu. */
    @Expose @SerializedName("is_visible") val isVisible: Boolean = true,
    @Expose @SerializedName("rating") val rating: BarRatingData? = null,
) : Serializable {
    class CustomisationConfig(
        @Expose @SerializedName("placeholder_image") val placeholderImage: ImageData? = null,
        /** The snackbar over the sheet's bottom button; the list then ends with room for it. */
        @Expose @SerializedName("bottom_button_snackbar") val bottomButtonSnackbar: TextData? = null
    ) : Serializable
}
