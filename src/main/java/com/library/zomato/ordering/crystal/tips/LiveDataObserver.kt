package com.library.zomato.ordering.crystal.tips

import androidx.lifecycle.Observer

/**
 * Hands each value of a LiveData to [function]; [id] tells the observers of a page apart.
 */
class LiveDataObserver(private val function: (Any?) -> Unit, val id: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
