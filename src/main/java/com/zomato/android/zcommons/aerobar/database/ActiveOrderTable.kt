package com.zomato.android.zcommons.aerobar.database

/**
 * An active order kept on the device; [data] is the aero bar's saved state of it, if any.
 */
data class ActiveOrderTable(val orderId: String, val data: String? = null)
