package com.zomato.library.locations.search.recyclerview.data

import java.io.Serializable

/**
 * The search row of location search; [selected] while the search field is in use.
 */
data class LocationSearchItemData(val selected: Boolean? = null) : Serializable
