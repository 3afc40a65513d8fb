package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The image on top of a transaction page, with its title.
 */
data class TransactionTopImageViewData(
    @Expose @SerializedName("image") val imageData: com.zomato.ui.atomiclib.data.image.ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null
) : Serializable
