package com.library.zomato.ordering.menucart.views

/**
 * Told about the menu page's views.
 */
interface MenuViewListener
