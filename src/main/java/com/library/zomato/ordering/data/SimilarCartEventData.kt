package com.library.zomato.ordering.data

/**
 * A cart at a similar restaurant.
 */
class SimilarCartEventData
