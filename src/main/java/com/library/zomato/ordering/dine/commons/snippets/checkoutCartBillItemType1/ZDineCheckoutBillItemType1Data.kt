package com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ZDineCheckoutBillItemType1Data(
    @Expose @SerializedName("button1") val buttonOneData: ButtonData
) : Serializable
