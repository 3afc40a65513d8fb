/*
 * A search result row for the list: Gson fills its fields from the server's JSON, the list reads
 * its width from getSpanSize, and its identification is served from a private field.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentifiableData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigHolder
import java.io.Serializable

/**
 * A result of a search, a restaurant or a dish; its identification names the section it belongs
 * to, and it shares its row with [SpanLayoutConfig.layoutSectionCount] results. A tap runs
 * [clickAction].
 */
class SearchResultData(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("identification_data") private val identification: IdentificationData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("span_layout_config") override val spanLayoutConfig: SpanLayoutConfig? = null
) : UniversalRvData, IdentifiableData, IdProvider, SpanLayoutConfigHolder, SpanLayoutConfigGridLayoutManager.SpanSizeProvider, Serializable {

    /**
     * Serves the private identification field, which is null when the JSON had no
     * identification_data.
     */
    override fun getIdentificationData(): IdentificationData? = identification

    /**
     * Integer share of the row per result: a span count of 12 with layoutSectionCount 3 gives 4;
     * with no config, or a count of 0 or less, the divisor is 1 and the result takes the whole
     * row. A span count of 10 with 3 gives 3, leaving 1 span unfilled.
     */
    override fun getSpanSize(spanCount: Int): Int = spanCount / (spanLayoutConfig?.layoutSectionCount ?: 1).coerceAtLeast(1)
}
