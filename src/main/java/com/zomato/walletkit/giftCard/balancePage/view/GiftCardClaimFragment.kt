/*
 * Holds a lazily created GiftCardClaimViewModel and refreshEventLD, which carries one-shot refresh
 * events. While the view exists, that LiveData is observed by an ActionObserver given this
 * fragment.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.review.ActionObserver
import com.zomato.commons.events.EventWrapper
import com.zomato.ui.lib.data.action.GenericRefreshData

/**
 * Claims a gift card into the balance; a refresh event loads the page again.
 */
class GiftCardClaimFragment : Fragment() {
    /**
     * The first read must come while the fragment is attached, because ViewModelProvider(this)
     * needs the fragment's ViewModelStore.
     */
    val viewModel: GiftCardClaimViewModel by lazy { ViewModelProvider(this)[GiftCardClaimViewModel::class.java] }
    val refreshEventLD = MutableLiveData<EventWrapper<GenericRefreshData>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshEventLD.observe(viewLifecycleOwner, ActionObserver(this, 25))
    }
}
