package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName

/**
 * A review tag the user can pick: its id and text, and whether it is picked. Views showing it re-read it when
 * [notifyPropertyChanged] is called.
 */
class ReviewTagItemData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("selected") var selected: Boolean = false,
) {
    @Transient
    private var callbacks: MutableList<(Int) -> Unit>? = null

    fun addOnPropertyChangedCallback(callback: (Int) -> Unit) {
        (callbacks ?: mutableListOf<(Int) -> Unit>().also { callbacks = it }).add(callback)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks?.toList()?.forEach { it(fieldId) }
    }
}
