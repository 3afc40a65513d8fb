package com.zomato.lifecycle

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * LiveData derived from other LiveData.
 */
object Transformations {

    /**
     * A LiveData holding [mapFunction] applied to each value of [source], on the main thread.
     */
    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, mapFunction: Function<in X, out Y>): MediatorLiveData<Y> {
        val result = MediatorLiveData<Y>()
        result.addSource(source) { value -> result.value = mapFunction.apply(value) }
        return result
    }
}
