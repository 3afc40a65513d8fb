package com.library.zomato.ordering.menucart.repo

/**
 * Whether the cart is the page in front (FOREGROUND) or kept behind the menu (BACKGROUND).
 */
enum class CartMode { FOREGROUND, BACKGROUND }
