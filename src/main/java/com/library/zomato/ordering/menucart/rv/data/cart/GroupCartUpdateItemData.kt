package com.library.zomato.ordering.menucart.rv.data.cart

/**
 * A change to a group order's cart.
 */
class GroupCartUpdateItemData
