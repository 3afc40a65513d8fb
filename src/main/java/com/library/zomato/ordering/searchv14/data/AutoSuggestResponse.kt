package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.search.data.AutoSuggestButtonData
import com.zomato.android.zcommons.search.data.AutoSuggestFooterData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * Suggestions for the text typed so far, with the header's icon and the footer.
 */
class AutoSuggestResponse(
    @Expose @SerializedName("header_icon") val headerIcon: IconData? = null,
    @Expose @SerializedName("suggestions") val suggestions: List<AutoSuggestButtonData>? = null,
    @Expose @SerializedName("footer") val footer: AutoSuggestFooterData? = null
) : Serializable
