package com.library.zomato.ordering.data

/**
 * The add-on recommendations to open after a dish is added.
 */
class OpenAddOnRecommendationModel
