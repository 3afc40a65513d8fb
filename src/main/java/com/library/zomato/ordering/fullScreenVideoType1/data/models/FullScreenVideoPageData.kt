/*
 * Gson models of the full-screen video page: a video url and a list of time-dependant sections,
 * each wrapping a list of items. Every field defaults to null, so a missing key leaves null at
 * that level.
 */
package com.library.zomato.ordering.fullScreenVideoType1.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.timeDependant.TimeDependantSectionData
import java.io.Serializable

/** A full-screen video page: the video and the sections shown at given times while it plays. */
class FullScreenVideoPageData(@Expose @SerializedName("video_data") val videoData: VideoData? = null) : Serializable {

    class VideoData(
        @Expose @SerializedName("url") val url: String? = null,
        @Expose @SerializedName("time_dependant_sections") val timeDependantSectionArr: List<Section>? = null
    ) : Serializable

    class Section(@Expose @SerializedName("section_data") val sectionData: SectionData? = null) : Serializable

    /**
     * The items list may itself hold null entries, so readers must check each item as well as the
     * list.
     */
    class SectionData(
        @Expose @SerializedName("items") val sectionItems: List<TimeDependantSectionData?>? = null
    ) : Serializable
}
