package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The action data of the menu's offers button: the sheet lists the offers in [offerIdList].
 */
class OffersBottomSheetData(
    @Expose @SerializedName("offer_ids") private val offerIdList: List<String>? = null,
) : Serializable {
    fun getOfferIdList() = offerIdList
}
