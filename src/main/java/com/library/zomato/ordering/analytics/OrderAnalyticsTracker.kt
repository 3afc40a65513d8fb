package com.library.zomato.ordering.analytics

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData

object OrderAnalyticsTracker {

    /**
     * One cart event: the restaurant, the cart's item count, two event details, where it happened and the item.
     */
    @JvmStatic
    fun trackCartEvent(
        eventName: String,
        resId: String?,
        itemCount: String?,
        var1: String?,
        var2: String?,
        source: String?,
        itemId: String?,
        isPickupFlow: Boolean = false,
    ) {
        val builder = JumboTableEvents.Builder()
        builder.eventName = eventName
        builder.value = resId
        builder.value1 = itemCount
        builder.var1 = var1
        builder.var2 = var2
        builder.var3 = source
        builder.var4 = itemId
        builder.var5 = if (isPickupFlow) "pickup" else "delivery"
        Jumbo.sendEvent(builder.build())
    }

    /**
     * One event per button tap on a cart dialog.
     */
    @JvmStatic
    fun trackCartDialog(data: CartDialogTrackingData) {
        val builder = JumboTableEvents.Builder()
        builder.eventName = "CartDialogButtonClicked"
        builder.value = data.resId
        builder.value1 = data.cartId
        builder.value2 = data.dialogType
        builder.var1 = data.dialogTitle
        builder.var2 = data.dialogSubtitle
        builder.var3 = data.offerId
        builder.var4 = data.buttonText
        builder.var6 = listOfNotNull(data.source, data.payload).joinToString("|")
        Jumbo.sendEvent(builder.build())
    }
}
