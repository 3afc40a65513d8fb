package com.zomato.lifecycle

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * LiveData helpers.
 */
object LiveDataUtils {

    /**
     * Observes [liveData] for as long as [owner] is alive; nothing happens when the owner is
     * already destroyed.
     */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>?, owner: LifecycleOwner, observer: Observer<in T>) {
        LifecycleObserverUtils.observe(liveData, owner, observer)
    }

    /**
     * [source]'s values mapped by [mapFunction]; see [Transformations.map].
     */
    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, mapFunction: Function<in X, out Y>): LiveData<Y> =
        Transformations.map(source) { mapFunction.apply(it) }
}
