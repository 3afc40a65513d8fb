package com.zomato.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Attaches LiveData observers to a lifecycle owner.
 */
object LifecycleObserverUtils {

    /**
     * Observes [liveData] for as long as [owner] is alive. A null LiveData or an owner that is
     * already destroyed attaches nothing.
     */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>?, owner: LifecycleOwner, observer: Observer<in T>) {
        if (liveData == null) return
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        liveData.observe(owner, observer)
    }
}

/**
 * Observes this LiveData for as long as [owner] is alive.
 */
fun <T> LiveData<T>.observeData(owner: LifecycleOwner, observer: Observer<in T>) {
    LifecycleObserverUtils.observe(this, owner, observer)
}
