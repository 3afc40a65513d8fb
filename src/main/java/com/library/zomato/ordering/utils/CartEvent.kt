package com.library.zomato.ordering.utils

/**
 * Event bus key of cart events.
 */
object CartEvent
