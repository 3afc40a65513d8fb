package com.library.zomato.ordering.menucart.models

/**
 * The menu's cart button: how many dishes are picked and what they cost.
 */
data class MenuCheckoutButtonData(val itemCount: Int, val total: Int, val currency: String?)
