/*
 * Describes an action payload parsed from JSON with Gson, carrying an optional order id, request
 * body and URL; each is null when its key is absent, and it is usable wherever an ActionData is
 * expected.
 */
package com.library.zomato.ordering.foodRescue.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class FoodRescueOrderCancelledActionData(

        @Expose
        @SerializedName("order_id")
        val orderId: String? = null,

        @Expose
        @SerializedName("post_body")
        val postBody: String? = null,

        @Expose
        @SerializedName("url")
        val url: String? = null) : ActionData
