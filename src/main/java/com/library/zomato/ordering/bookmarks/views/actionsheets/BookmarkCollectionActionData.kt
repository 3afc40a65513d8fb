package com.library.zomato.ordering.bookmarks.views.actionsheets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookmarkCollectionActionData(
    @Expose @SerializedName("modal_data") val modalData: BookmarkModalData? = null
) : Serializable
