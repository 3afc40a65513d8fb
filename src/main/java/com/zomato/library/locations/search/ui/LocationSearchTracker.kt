/*
 * Sends one event for each search answer, with the count, type, section and page as strings;
 * nothing is sent while the kit has no tracking helper.
 */
package com.zomato.library.locations.search.ui

import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.library.locations.search.model.LocationSearchResult

/**
 * Reports the location search's answers to the location kit's tracker.
 */
class LocationSearchTracker {
    /**
     * A null section or sectionInstance goes into the event map as a null value.
     */
    fun trackSearchResults(result: LocationSearchResult, searchType: String, section: String?, sectionInstance: String?) {
        LocationUtils.trackingHelper?.trackLocationEvent(
            "location_search_results",
            mapOf(
                "result_count" to result.resultCount.toString(),
                "search_type" to searchType,
                "section" to section,
                "section_instance" to sectionInstance
            )
        )
    }
}
