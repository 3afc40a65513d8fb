package com.library.zomato.ordering.zomatoAwards

import java.io.Serializable

/**
 * What an awards page loads: the API [url], the [postBody] sent to it and the deep link's query.
 */
class ZomatoAwardsInitModel(
    var url: String? = null,
    var postBody: String? = null,
    val deeplinkQueryParams: HashMap<String, String>? = null
) : Serializable
