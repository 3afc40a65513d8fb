package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem

/**
 * A cart line whose quantity changed.
 */
class CartUpdateItemData(val orderItem: OrderItem)
