package com.library.zomato.ordering.menucart.rv.data

/**
 * A menu section made from the cart.
 */
class DynamicCartCategoryData
