package com.application.zomato.zplv2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.brandreferral.view.CallbackObserver
import com.application.zomato.zplv2.data.ZPLMatchAPIResponseWrapper
import com.zomato.commons.network.Resource

/**
 * The match page's state: the loads of the match API arrive in [matchResourceLD], and the match
 * they carry is published in [matchDataLD].
 */
class ZPLMatchVM : ViewModel() {

    val matchResourceLD = MutableLiveData<Resource<ZPLMatchAPIResponseWrapper>>()
    val matchDataLD = MutableLiveData<ZPLMatchAPIResponseWrapper.MatchData?>()
    var isMatchDataFromApi = false
        private set

    private val matchObserver = CallbackObserver(this, 11)

    init {
        matchResourceLD.observeForever(matchObserver)
    }

    fun updateMatchData(response: ZPLMatchAPIResponseWrapper.MatchData?, isFromApi: Boolean) {
        isMatchDataFromApi = isFromApi
        matchDataLD.value = response
    }

    override fun onCleared() {
        matchResourceLD.removeObserver(matchObserver)
        super.onCleared()
    }
}
