package com.library.zomato.ordering.data

/**
 * The combos a menu offers.
 */
class MenuCombosData
