package com.application.zomato.tabbed.home

import com.application.zomato.app.ZomatoApp

/**
 * Keeps the one home repository, so a refresh from anywhere reaches the screen's live data.
 */
object HomeRepoProvider {

    private var homeRepo: HomeRepository? = null

    @JvmStatic
    @Synchronized
    fun provideHomeRepo(): HomeRepository {
        return homeRepo ?: HomeRepository(ZomatoApp.gson).also { homeRepo = it }
    }
}
