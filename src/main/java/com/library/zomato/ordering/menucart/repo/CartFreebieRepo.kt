package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.models.FreebieItem

/**
 * The cart's freebie: which one the user has availed and the last one added or removed.
 */
class CartFreebieRepo {

    var freebieAvailedByUser: FreebieItem? = null
    var lastAddedOrRemovedItem: FreebieItem? = null

    private val _freebieChangeMessage = MutableLiveData<String>()
    val freebieChangeMessage: LiveData<String> = _freebieChangeMessage

    /**
     * Tells the user that the old freebie was swapped for the new one, when the item is a freebie.
     */
    fun showFreebieFreeItemChangeIfAny(item: FreebieItem?, quantity: Int, newFreebieName: String, oldFreebieName: String) {
        item ?: return
        if (quantity <= 0 || newFreebieName == oldFreebieName) return
        _freebieChangeMessage.value = "$oldFreebieName replaced with $newFreebieName"
    }
}
