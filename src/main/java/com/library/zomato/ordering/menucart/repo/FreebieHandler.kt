/*
 * Records a freebie as added or removed on the shared CartFreebieRepo and sends a Jumbo event for
 * each change. Both calls set lastAddedOrRemovedItem, but only an add sets freebieAvailedByUser.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.ordering.menucart.models.FreebieItem

/**
 * Adds and removes the offer's freebie in the cart; selectedFreebie is the one picked in the sheet.
 */
class FreebieHandler(private val cartRepo: CartFreebieRepo) {

    var selectedFreebie: FreebieItem? = null

    fun addFreebie(freebie: FreebieItem, offerId: String?, source: String?) {
        cartRepo.freebieAvailedByUser = freebie
        cartRepo.lastAddedOrRemovedItem = freebie
        track("FreebieAdded", freebie, offerId, source)
    }

    fun removeFreebie(freebie: FreebieItem, offerId: String?, source: String?) {
        // Clears the availed freebie only when it equals the one being removed, so removing some
        // other freebie leaves the user's pick in place.
        if (cartRepo.freebieAvailedByUser == freebie) cartRepo.freebieAvailedByUser = null
        cartRepo.lastAddedOrRemovedItem = freebie
        track("FreebieRemoved", freebie, offerId, source)
    }

    /**
     * Sends one event: var1 is the freebie's id, var2 the offer id, var3 the source; null values
     * are passed on unchanged.
     */
    private fun track(eventName: String, freebie: FreebieItem, offerId: String?, source: String?) {
        val builder = JumboTableEvents.Builder()
        builder.eventName = eventName
        builder.var1 = freebie.id
        builder.var2 = offerId
        builder.var3 = source
        Jumbo.sendEvent(builder.build())
    }
}
