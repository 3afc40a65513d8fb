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
        tagMap.entries.fold(text.toString()) { acc, (name, id) -> acc.replace(name, "{{user:$id}}") }

    /**
     * The tags of [tagMap] whose names are still in the text.
     */
    @JvmStatic
    fun buildReviewTagMap(text: SpannableStringBuilder, tagMap: Map<String, Int>): HashMap<String, Int> =
        HashMap(tagMap.filterKeys { text.contains(it) })
}
