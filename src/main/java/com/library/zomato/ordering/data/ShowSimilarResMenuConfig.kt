package com.library.zomato.ordering.data

/**
 * How similar restaurants' menus are offered.
 */
class ShowSimilarResMenuConfig
