/*
 * Holds the awards page's init model and a repository; refreshAwardsApiData runs a fresh load with
 * the model's url, body and query.
 */
package com.library.zomato.ordering.zomatoAwards

import androidx.lifecycle.ViewModel

/** The awards page: loads [initModel]'s url through [repository]. */
class ZomatoAwardsViewModel : ViewModel() {
    val repository = ZomatoAwardsRepository()
    var initModel: ZomatoAwardsInitModel? = null

    fun refreshAwardsApiData() {
        repository.getZomatoAwardsData(initModel?.url, initModel?.postBody, initModel?.deeplinkQueryParams, false)
    }
}
