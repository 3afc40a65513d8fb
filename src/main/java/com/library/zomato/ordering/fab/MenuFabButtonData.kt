package com.library.zomato.ordering.fab

/**
 * The menu fab's button.
 */
class MenuFabButtonData
