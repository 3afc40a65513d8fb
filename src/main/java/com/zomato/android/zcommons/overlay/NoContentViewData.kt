package com.zomato.android.zcommons.overlay

import java.io.Serializable

/**
 * What a page's overlay says when the page has nothing to show.
 */
data class NoContentViewData(
    val title: String? = null,
) : Serializable
