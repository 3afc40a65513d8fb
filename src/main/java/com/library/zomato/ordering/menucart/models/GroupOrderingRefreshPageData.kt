package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/**
 * What a refresh of the group order page asks for: with [showLoader] the page shows its loader while
 * it loads again.
 */
data class GroupOrderingRefreshPageData(
    val groupId: String?,
    val showLoader: Boolean?,
    val source: String?,
    val postbackParams: String?,
    val resId: Int?,
    val message: String?,
    val deeplink: String?,
    val extras: Map<String, String>?,
) : Serializable
