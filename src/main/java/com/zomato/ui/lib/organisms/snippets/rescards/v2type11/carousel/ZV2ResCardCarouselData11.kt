/*
 * Holds the media items a restaurant card's carousel pages through, read from JSON by Gson, plus
 * its identification data.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import java.io.Serializable

/** A restaurant card's media carousel. */
class ZV2ResCardCarouselData11(
    @Expose @SerializedName("media_carousel") val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @Expose @SerializedName("identification_data") private val identificationData: IdentificationData? = null
) : BaseSnippetData, Serializable {
    /**
     * identificationData is private, so this BaseSnippetData override is its only reader. It
     * returns null when the JSON had none.
     */
    override fun getIdentificationData(): IdentificationData? = identificationData
}
