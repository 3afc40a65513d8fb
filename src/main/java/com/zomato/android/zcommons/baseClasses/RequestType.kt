package com.zomato.android.zcommons.baseClasses

/**
 * Why a page is being fetched: first load, next page, or the user's pull to refresh.
 */
enum class RequestType {
    NORMAL,
    LOAD_MORE,
    PULL_TO_REFRESH
}
