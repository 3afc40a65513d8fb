/*
 * Exposes refreshEventLD for one-shot refresh events and an Interaction slot for the host. While
 * the view exists, events go to an ActionObserver built with this fragment. This class never sets
 * interaction itself.
 */
package com.zomato.walletkit.money.intro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.review.ActionObserver
import com.zomato.commons.events.EventWrapper
import com.zomato.ui.lib.data.action.GenericRefreshData

/**
 * The money intro page; its host loads it again on each refresh event.
 */
class ZomatoMoneyIntroPageFragment : Fragment() {

    interface Interaction {
        fun onRefresh(showLoader: Boolean, data: GenericRefreshData?)
    }

    var interaction: Interaction? = null
    val refreshEventLD = MutableLiveData<EventWrapper<GenericRefreshData>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshEventLD.observe(viewLifecycleOwner, ActionObserver(this, 26))
    }
}
