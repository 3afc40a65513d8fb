package com.library.zomato.ordering.zomatoAwards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.commons.events.EventWrapper
import com.zomato.lifecycle.LifecycleObserverUtils

/** The awards page; refresh events that arrive on [refreshLD] load it again. */
class ZomatoAwardsFragment : Fragment() {

    val initModel: ZomatoAwardsInitModel?
        get() = getViewModel().initModel
    val refreshLD = MutableLiveData<EventWrapper<*>>()

    fun getViewModel(): ZomatoAwardsViewModel = ViewModelProvider(this)[ZomatoAwardsViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()
        if (viewModel.initModel == null) viewModel.initModel = arguments?.getSerializable("init_model") as? ZomatoAwardsInitModel ?: ZomatoAwardsInitModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(refreshLD, viewLifecycleOwner, CallbackObserver(this, 28))
    }
}
