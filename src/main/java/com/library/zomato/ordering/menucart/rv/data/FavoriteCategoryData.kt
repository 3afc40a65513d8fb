package com.library.zomato.ordering.menucart.rv.data

/**
 * A dish to add to or remove from the favourites section.
 */
class FavoriteCategoryData
