package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Names a snippet of a page, so that later updates can find it.
 */
class IdentificationData(@Expose @SerializedName("id") private val id: String? = null) : Serializable {
    fun getId(): String? = id
}

interface IdentificationDataHolder {
    fun getIdentificationData(): IdentificationData?
}
