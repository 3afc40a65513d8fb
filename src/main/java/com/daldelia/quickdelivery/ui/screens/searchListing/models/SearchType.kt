package com.daldelia.quickdelivery.ui.screens.searchListing.models

/**
 * How a searched text was entered.
 */
enum class SearchType {
    TYPED,
    VOICE_TO_SEARCH,
}
