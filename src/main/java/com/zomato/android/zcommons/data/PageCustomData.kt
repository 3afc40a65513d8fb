package com.zomato.android.zcommons.data

import java.io.Serializable

/** Data a page of [pageType] keeps across a theme switch. */
data class PageCustomData(
    val pageType: String? = null,
    val pageData: Any? = null
) : Serializable
