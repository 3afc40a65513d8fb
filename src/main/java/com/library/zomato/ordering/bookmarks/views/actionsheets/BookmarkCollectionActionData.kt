package com.library.zomato.ordering.bookmarks.views.actionsheets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class BookmarkCollectionActionData(
    @Expose @SerializedName("modal_data") val modalData: BookmarkModalData? = null,
    /** The collection's action buttons (rename, delete ...). */
    @Expose @SerializedName("buttons") val buttons: List<ButtonData>? = null
) : Serializable
