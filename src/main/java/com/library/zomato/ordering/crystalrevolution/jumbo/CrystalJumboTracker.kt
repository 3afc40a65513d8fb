package com.library.zomato.ordering.crystalrevolution.jumbo

import com.library.zomato.jumbo2.tables.JumboTableEvents

object CrystalJumboTracker {

    /** Tracks a tap on support for an order, from [source]. */
    @JvmStatic
    fun trackSupportClick(
        resId: Int, orderId: String?, orderNumber: String?, customerId: String?, riderId: String?,
        channel: String?, source: String, var4: String?, var5: String?, var6: String?
    ) {
        JumboTableEvents.Builder().apply {
            eventName = "CrystalSupportClicked"
            value = resId.toString()
            value1 = orderId
            value2 = orderNumber
            var1 = customerId
            var2 = riderId
            var3 = "$channel|$source"
            this.var4 = var4
            this.var5 = var5
            this.var6 = var6
        }.send()
    }
}
