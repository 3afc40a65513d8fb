package com.library.zomato.ordering.data.social

/**
 * A share button of a dish.
 */
class SocialButtonData
