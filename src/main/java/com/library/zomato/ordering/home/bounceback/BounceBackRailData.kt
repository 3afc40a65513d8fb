package com.library.zomato.ordering.home.bounceback

import java.io.Serializable

/**
 * What the bounce-back rails have added to the home feed: under each anchor snippet id, the ids of
 * the snippets inserted after it.
 */
class BounceBackRailData : Serializable {
    val bounceBackRailMap: HashMap<String, MutableList<String>> = HashMap()
}
