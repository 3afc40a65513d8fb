package com.application.zomato.qrScanner.data

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The scanner's endpoints on the app's API.
 */
interface QrScannerService {

    @GET("v2/qr/page")
    fun getPageData(@QueryMap params: Map<String, String>): Call<QrScannerPageData>

    /**
     * [qrData] comes URL-encoded already.
     */
    @GET("v2/qr/resolve")
    fun resolveQr(@Query(value = "qr_data", encoded = true) qrData: String): Call<QrResolveResponse>
}
