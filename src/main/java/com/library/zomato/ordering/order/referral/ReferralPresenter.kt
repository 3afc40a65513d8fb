package com.library.zomato.ordering.order.referral

import android.os.Bundle
import com.zomato.commons.network.utils.NetworkUtils

/** Loads the referral page's data once; until it has it, a retry may load it again. */
class ReferralPresenter(val viewListener: ReferralViewListener?, val requestData: Map<String, String>, val requestExtras: Bundle?) {

    @Volatile
    var shouldFetch = true
        private set

    /** The page's data as the server sent it, once loaded. */
    var referralData: String? = null
        private set

    fun onFetched(body: String?) {
        if (body != null) {
            referralData = body
            shouldFetch = false
        } else {
            viewListener?.showNoContentView(NetworkUtils.isNetworkAvailable())
        }
    }
}
