package com.calvizo.calvizoCommonsKit.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.zfe.ZfeCallbackAdapter
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

/**
 * A page's list items ([rvItemsLD]) loaded by [loadItems]; when loading fails, [errorLD] is set and
 * [retryClickListener] loads them again.
 */
abstract class BaseRvDataHolderImpl : ViewModel() {

    val rvItemsLD = MutableLiveData<List<Any>>()
    val errorLD = MutableLiveData(false)

    val retryClickListener: ViewClickListener = ZfeCallbackAdapter(this, RETRY_CLICK)

    /** The page's items, or null when they could not be loaded. */
    protected abstract fun loadItems(): List<Any>?

    fun loadData() {
        val items = loadItems()
        errorLD.value = items == null
        rvItemsLD.value = items.orEmpty()
    }

    companion object {
        private const val RETRY_CLICK = 3

        @JvmStatic
        fun handleClick(holder: BaseRvDataHolderImpl) {
            holder.loadData()
        }
    }
}
