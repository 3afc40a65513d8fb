package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The server's answer for a scanned code: the action that opens its page, or why it failed.
 */
data class QrResolveResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("action") val action: ActionItemData? = null,
    @Expose @SerializedName("failed_data") val failedData: ZQRResolvingFailedData? = null
)
