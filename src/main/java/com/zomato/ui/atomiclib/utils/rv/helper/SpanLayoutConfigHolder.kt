package com.zomato.ui.atomiclib.utils.rv.helper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * List data laid out in a row shared by [SpanLayoutConfig.layoutSectionCount] items.
 */
interface SpanLayoutConfigHolder {
    val spanLayoutConfig: SpanLayoutConfig?
}

data class SpanLayoutConfig(@Expose @SerializedName("section_count") val layoutSectionCount: Int = 1) : Serializable
