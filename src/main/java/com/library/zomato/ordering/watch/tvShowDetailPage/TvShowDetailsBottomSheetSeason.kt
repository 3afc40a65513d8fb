package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A season: its episodes as snippets and the one to play first.
 */
data class TvShowDetailsBottomSheetSeason(
    @Expose @SerializedName("active_episode_index") val activeEpisodeIndex: Int? = null,
    @Expose @SerializedName("snippets") val snippets: List<SnippetResponseData>? = null
) : Serializable
