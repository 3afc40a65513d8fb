package com.zomato.walletkit.wallet.moneyBottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The money sheet: its bottom container.
 */
data class ZMoneyBottomSheetPageData(
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null
) : Serializable {
    data class BottomContainer(@Expose @SerializedName("button") val buttonData: ButtonData? = null) : Serializable
}
