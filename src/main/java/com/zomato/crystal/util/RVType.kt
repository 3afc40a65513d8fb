package com.zomato.crystal.util

/** The lists of the order pages, each curated for its own page. */
object RVType {
    const val CRYSTAL_SUPPORT_PAGE_RV = "crystal_support_page_rv"
}
