/*
 * Gson model of the money sheet: a top container with title and subtitle text and a bottom
 * container with one button. Every field defaults to null, so a missing key leaves that part
 * absent, and each class is Serializable for passing in a Bundle.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The money sheet: its bottom container.
 */
data class ZMoneyBottomSheetPageData(
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null
) : Serializable {
    data class TopContainer(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null
    ) : Serializable

    data class BottomContainer(@Expose @SerializedName("button") val buttonData: ButtonData? = null) : Serializable
}
