package com.zomato.android.zcommons.location

import java.io.Serializable

/**
 * Delivery location shown on a cart's bottom sticky snippet.
 */
class CartLocationData : Serializable
