/*
 * Holds Gson-mapped models for search suggestions. A block holds SuggestionItem rows plus one
 * BaseTrackingData that they share. Each row carries its texts, a right button, a main click
 * action, extra actions and optional multi-line buttons. RecommendedSearchDataItem and
 * RecentSearchData keep their fields private and expose them only through getter functions. Every
 * field is nullable, so readers must handle each one being absent.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A block of search suggestions and the tracking data its rows share.
 */
class AutoSuggestData(
    @Expose @SerializedName("items") val items: List<SuggestionItem>? = null,
    @Expose @SerializedName("base_tracking_data") val trackingData: BaseTrackingData? = null,
) : Serializable {

    /**
     * Reads the tracking data taken from the JSON key base_tracking_data.
     */
    fun baseTrackingData(): BaseTrackingData? = trackingData

    /**
     * A single suggestion row; clickAction is its main action, and secondaryClickActions are
     * further actions carried with it.
     */
    class SuggestionItem(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtext") val subText: TextData? = null,
        @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @Expose @SerializedName("secondary_click_actions") val secondaryClickActions: List<ActionItemData>? = null,
        @Expose @SerializedName("action_buttons") val actionButtons: List<MultilineActionButton>? = null,
        /** Whether the row glows to draw the eye to it. */
        @Expose @SerializedName("should_glow") val shouldGlow: Boolean? = null,
    ) : Serializable

    /** A button under a multi-line suggestion; its action opens a link. */
    class MultilineActionButton(
        @Expose @SerializedName("text") val text: String? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    ) : BaseTrackingData()

    /** A recommended search; its action's data is the link it opens. */
    class RecommendedSearchDataItem(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("click_action") private val action: ActionItemData? = null,
        @Expose @SerializedName("recent_search_data") private val recentSearch: RecentSearchData? = null,
    ) : Serializable {
        /**
         * The only way to read the private click action, which may be null.
         */
        fun clickAction(): ActionItemData? = action

        fun recentSearchData(): RecentSearchData? = recentSearch
    }

    /**
     * The tracking entries of a recent search, read through trackingData().
     */
    class RecentSearchData(
        @Expose @SerializedName("tracking_data") private val tracking: List<BaseTrackingData>? = null,
    ) : Serializable {
        fun trackingData(): List<BaseTrackingData>? = tracking
    }
}
