package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/**
 * What the promo page opens with: the cart of restaurant [resId] it offers codes for ([items]:
 * quantities by menu item id) and the code already applied to it.
 */
data class PromoActivityIntentModel(
    val resId: Int,
    val items: HashMap<String, Int>,
    val appliedCode: String? = null,
) : Serializable
