/*
 * Holds the subscription footer in a LiveData that outlives the fragment's view. setFooterContent
 * writes it with setValue, so it must be called on the main thread, and the fragment reads it back
 * through the read-only footerContentLD.
 */
package com.application.zomato.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.subscription.data.SubscriptionFooterData

/**
 * The state of the subscription page.
 */
class SubscriptionViewModel : ViewModel() {

    private val footerContent = MutableLiveData<SubscriptionFooterData?>()
    val footerContentLD: LiveData<SubscriptionFooterData?> = footerContent

    fun setFooterContent(footer: SubscriptionFooterData?) {
        footerContent.value = footer
    }
}
