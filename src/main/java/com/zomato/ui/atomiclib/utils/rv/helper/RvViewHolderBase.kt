package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * A snippet view that a list binds its data to.
 */
interface RvViewHolderBase<T> {
    fun setData(data: T?)
}
