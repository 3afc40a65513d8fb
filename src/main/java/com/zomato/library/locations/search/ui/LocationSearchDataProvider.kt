package com.zomato.library.locations.search.ui

/**
 * How the location search runs: what it searches for.
 */
class LocationSearchDataProvider(private val config: SearchConfig = SearchConfig()) {

    enum class SearchType { DELIVERY_LOCATION, ADDRESS, CITY }

    data class SearchConfig(val searchType: SearchType = SearchType.DELIVERY_LOCATION)

    fun getSearchConfig(): SearchConfig = config
}
