package com.zomato.library.mediakit

import android.text.SpannableStringBuilder

/**
 * Helpers of the media kit for reviews.
 */
object MediaKitCommonLib {

    /**
     * The review's text, with each tagged name that is still in it written as {{user:id}}.
     */
    @JvmStatic
    fun buildReviewText(text: SpannableStringBuilder, tagMap: Map<String, Int>): String =
        Regex("(?<!\\w)(?:" + tagMap.keys.sortedByDescending { it.length }.joinToString("|") { Regex.escape(it) } + ")(?!\\w)")
            .replace(text.toString()) { m -> tagMap[m.value]?.let { id -> "{{user:$id}}" } ?: m.value }

    /**
     * The tags of [tagMap] whose names are still in the text.
     */
    @JvmStatic
    fun buildReviewTagMap(text: SpannableStringBuilder, tagMap: Map<String, Int>): HashMap<String, Int> =
        buildReviewText(text, tagMap).let { built -> HashMap(tagMap.filterValues { built.contains("{{user:$it}}") }) }
}
