package com.library.zomato.ordering.menucart.rv.data

/**
 * The menu fab's content.
 */
class MenuFabData
