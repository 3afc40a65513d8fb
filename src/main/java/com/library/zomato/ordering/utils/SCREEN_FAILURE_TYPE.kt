package com.library.zomato.ordering.utils

/** The screen whose failure a retry is logged for. */
enum class SCREEN_FAILURE_TYPE {
    ORP_SCREEN_FAILURE,
}
