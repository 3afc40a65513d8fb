package com.library.zomato.ordering.zomatoAwards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.commons.events.EventWrapper
import com.zomato.lifecycle.LifecycleObserverUtils

/** A restaurant's awards page; refresh events that arrive on [refreshLD] load it again. */
class ZomatoAwardsResPageFragment : Fragment() {
    val rootView: View?
        get() = view

    var initModel: ZomatoAwardsInitModel? = null
    val viewModelLazy: Lazy<ViewModel> = lazy { ViewModelProvider(this)[ZomatoAwardsResPageViewModel::class.java] }
    val refreshLD = MutableLiveData<EventWrapper<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = arguments?.getSerializable("init_model") as? ZomatoAwardsInitModel ?: ZomatoAwardsInitModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(refreshLD, viewLifecycleOwner, CallbackObserver(this, 29))
    }
}
