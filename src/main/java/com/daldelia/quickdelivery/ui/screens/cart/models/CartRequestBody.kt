package com.daldelia.quickdelivery.ui.screens.cart.models

import com.daldelia.quickdelivery.cart.CartRepository
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The cart as it is checked out: its products and the gift form sent with it.
 */
data class CartRequestBody(
    @Expose @SerializedName("items") val items: List<CartRepository.CartItem> = emptyList(),
    @Expose @SerializedName("form_data") val formData: FormData? = null,
) : Serializable {

    /** The gift form: who receives the order, the wish sent with it and its sender. */
    data class FormData(
        @Expose @SerializedName("data_validation") val dataValidation: DataValidation? = null,
        @Expose @SerializedName("receiver_phone") val receiverPhone: DataInput? = null,
        @Expose @SerializedName("wish_message") val wishMessage: DataInput? = null,
        @Expose @SerializedName("sender_name") val senderName: DataInput? = null,
    ) : Serializable {

        /** Whether the inputs are checked before they are applied. */
        data class DataValidation(@Expose @SerializedName("validate") val validate: Boolean) : Serializable

        data class DataInput(@Expose @SerializedName("input") val input: String?) : Serializable
    }
}
