package com.zomato.lifecycle

/**
 * An observer of any value: one class serves several LiveData of different types, and each
 * instance knows from how it was made which value it gets.
 */
interface Observer : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(value: Any?)
}
