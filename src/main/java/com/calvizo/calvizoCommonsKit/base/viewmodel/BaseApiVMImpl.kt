package com.calvizo.calvizoCommonsKit.base.viewmodel

import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.base.gms.DispatchingCallback
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

/**
 * A page that calls an API: [fetchData] calls it, and [retryClickListener] (its error view's retry) calls it again.
 */
abstract class BaseApiVMImpl : ViewModel() {

    val retryClickListener: ViewClickListener = DispatchingCallback(this, 1)

    abstract fun fetchData()

    fun onRetry() {
        fetchData()
    }
}
