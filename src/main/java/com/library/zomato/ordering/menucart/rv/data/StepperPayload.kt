package com.library.zomato.ordering.menucart.rv.data

/**
 * A dish's new quantity, for the rows that show it.
 */
data class StepperPayload(val itemId: String, val quantity: Int)
