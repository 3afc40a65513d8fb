package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.fab.MenuFabListData

/**
 * The menu fab's content: the list it opens.
 */
class MenuFabData(val items: List<MenuFabListData>)
