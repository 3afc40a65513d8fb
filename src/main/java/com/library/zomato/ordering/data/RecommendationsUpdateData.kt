package com.library.zomato.ordering.data

/**
 * A change of the dishes a menu recommends.
 */
class RecommendationsUpdateData
