package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A TV show's page: the header (share, whether it plays) and the sheet of its tabs (seasons) with
 * their episodes.
 */
data class TvShowDetailPageData(
    @Expose @SerializedName("header") val headerData: TvShowDetailHeaderData? = null,
    @Expose @SerializedName("bottom_sheet") val bottomSheetData: TvShowDetailsBottomSheetData? = null
) : Serializable

data class TvShowDetailHeaderData(
    @Expose @SerializedName("title") val title: TextData? = null,
    /** 1 when the page starts playing at once. */
    @Expose @SerializedName("show_play") val showPlay: Int? = null,
    @Expose @SerializedName("share") val headerShareData: TvShowShareData? = null
) : Serializable

/**
 * What the share button sends: a text and the link to the show or episode.
 */
data class TvShowShareData(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("url") val url: String? = null
) : Serializable

data class TvShowDetailsBottomSheetData(
    @Expose @SerializedName("header") val header: TvShowDetailsBottomSheetHeader? = null,
    @Expose @SerializedName("tabs") val tabs: List<TvShowDetailsBottomSheetTab>? = null
) : Serializable

data class TvShowDetailsBottomSheetHeader(
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null
) : Serializable

/**
 * A tab of the sheet: its seasons with the active one, or its own episodes.
 */
data class TvShowDetailsBottomSheetTab(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("active_season_index") val activeSeasonIndex: Int? = null,
    @Expose @SerializedName("seasons") val seasons: List<TvShowDetailsBottomSheetSeason>? = null,
    @Expose @SerializedName("snippets") val snippets: List<SnippetResponseData>? = null
) : Serializable
