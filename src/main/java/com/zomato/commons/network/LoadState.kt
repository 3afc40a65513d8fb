package com.zomato.commons.network

/**
 * Where a screen's or repository's load stands.
 */
enum class LoadState {
    LOADING,
    LOADED,
    FAILED,
    /** Loaded, but there was nothing to show. */
    NO_CONTENT,
}
