package com.library.zomato.ordering.newpromos.repo

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoVoucher
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The promo page's endpoints; each body is a cart as v2/cart/calculate takes it.
 */
interface PromoService {

    @POST("v2/cart/promos")
    suspend fun getPromos(@Body body: JsonObject): PromoPageResponse

    @POST("v2/cart/promo/apply")
    suspend fun applyPromo(@Body body: JsonObject): PromoApplyResponse
}

data class PromoPageResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("vouchers") val vouchers: List<PromoVoucher>? = null,
)

/** The answer to applying a code: "success" with its discount, else the code's error as [message]. */
data class PromoApplyResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("discount") val discount: Int? = null,
    @Expose @SerializedName("message") val message: String? = null,
) {
    val isApplied: Boolean get() = status == "success"
}
