/*
 * Wraps the Retrofit print-price endpoint: getPrice turns a file id and print settings into query
 * parameters and returns an unstarted Call, which the caller enqueues or cancels.
 */
package com.daldelia.quickdelivery.ui.screens.print.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Prices print jobs on the server.
 */
class CalvizoPrintRepository(private val service: Service) {

    interface Service {
        @GET("v2/print/price")
        fun getPrice(@QueryMap params: Map<String, String>): Call<PrintPriceResponse>
    }

    /**
     * Fields missing from the JSON keep these defaults, since every constructor parameter has one.
     */
    data class PrintPriceResponse(
        @Expose @SerializedName("print_id") val printId: String? = null,
        @Expose @SerializedName("product_id") val productId: Int = 0,
        @Expose @SerializedName("pages") val pages: Int = 0,
        @Expose @SerializedName("price") val price: Int? = null,
        @Expose @SerializedName("preview_image_url") val previewImageUrl: String? = null,
    )

    /**
     * Null settings are sent as empty strings and copies as a decimal string; copies 2 with color
     * null gives copies=2 and color=.
     */
    fun getPrice(fileId: String, copies: Int, color: String?, orientation: String?, side: String?): Call<PrintPriceResponse> =
        service.getPrice(
            mapOf(
                "file_id" to fileId,
                "copies" to copies.toString(),
                "color" to color.orEmpty(),
                "orientation" to orientation.orEmpty(),
                "side" to side.orEmpty(),
            ),
        )
}
