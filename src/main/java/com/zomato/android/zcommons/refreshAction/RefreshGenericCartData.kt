package com.zomato.android.zcommons.refreshAction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Payload of a generic cart refresh action.
 */
class RefreshGenericCartData : ActionData {
    /** The tickets picked in a sub-cart, sent with the cart's request. */
    data class SelectedTicketItemsData(
        @Expose @SerializedName("ticket_id") val ticketId: String? = null,
        @Expose @SerializedName("quantity") val quantity: Int? = null
    ) : Serializable
}
