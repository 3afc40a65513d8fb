package com.library.zomato.ordering.menucart.filter

/**
 * Told about the menu's filters.
 */
interface MenuFilterListener
