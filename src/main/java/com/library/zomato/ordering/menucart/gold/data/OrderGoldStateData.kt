/*
 * Holds an order's gold state from the server as nested Gson-mapped objects. The state holds card
 * data, with the action a tap runs, and snack bar data, with its title. Every field is nullable
 * and defaults to null.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class OrderGoldStateData(
    @Expose @SerializedName("state_data") val stateData: StateData? = null
) : Serializable {

    data class StateData(
        @Expose @SerializedName("card_data") val cardData: CardData? = null,
        @Expose @SerializedName("snackbar_data") val snackBarData: SnackBarData? = null
    ) : Serializable

    data class SnackBarData(
        @Expose @SerializedName("title") val title: TextData? = null
    ) : Serializable

    data class CardData(
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : Serializable
}
