package com.application.zomato.tabbed.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.data.HomeData
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData

/**
 * What the pages of the home screen read from it: the home page, its header, the gold state and
 * food rescue events.
 */
interface HomeCommunicator {
    fun getHomeData(): LiveData<HomeData>

    fun getHeaderData(): LiveData<SearchSnippetHeaderData>

    fun getGoldStateLiveData(): MutableLiveData<Boolean>

    fun resetGoldToggle()

    fun handleFoodRescueEvent(eventType: String?, message: String?)

    fun onFoodRescueEvent(receivedTime: Long)
}
