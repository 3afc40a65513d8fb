package com.zomato.commons.network

/**
 * Where a screen's or repository's load stands.
 */
enum class LoadState {
    LOADING,
    LOADED,
    ERROR,
}
