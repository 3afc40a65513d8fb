package com.library.zomato.ordering.utils

/**
 * Event type under which a GenericBottomSheetData is posted to be shown.
 */
object GenericBottomSheetEventType
