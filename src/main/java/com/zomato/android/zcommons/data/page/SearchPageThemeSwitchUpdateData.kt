package com.zomato.android.zcommons.data.page

import java.io.Serializable

/** What the search page restores after a theme switch: the typed [query]. */
data class SearchPageThemeSwitchUpdateData(val query: String? = null) : Serializable
