package com.zomato.reviewsFeed.feedback.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener

/**
 * The feedback page's data, fetched through [fetcher]; the page's retry fetches it again.
 */
class FeedbackDataRepo(private val fetcher: () -> Unit) {

    val loadingLD = MutableLiveData<Boolean>()
    val retryClickListener: OnViewClickListener = CallbackDispatcher(this, 0)

    fun fetchData() {
        loadingLD.value = true
        fetcher()
    }
}
