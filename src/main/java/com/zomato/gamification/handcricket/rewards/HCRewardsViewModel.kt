package com.zomato.gamification.handcricket.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import java.io.Serializable

/**
 * The hand cricket rewards page as it loads through [fetchPage] for [initModel].
 */
class HCRewardsViewModel(
    private val initModel: InitModel,
    private val fetchPage: (InitModel, MutableLiveData<Resource<Serializable>>) -> Unit
) : ViewModel() {

    /** The page's type, and the body its next load sends. */
    class InitModel(val pageType: String?, var postBody: String? = null) : Serializable

    val pageResourceLD = MutableLiveData<Resource<Serializable>>()

    fun getData() = fetchPage(initModel, pageResourceLD)
}
