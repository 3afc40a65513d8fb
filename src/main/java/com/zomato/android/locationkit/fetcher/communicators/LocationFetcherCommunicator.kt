package com.zomato.android.locationkit.fetcher.communicators

/**
 * A screen that hosts location fetching.
 */
interface LocationFetcherCommunicator
