package com.library.zomato.ordering.fab

/**
 * An item of the menu fab list with its position; a tap goes to the listener.
 */
class MenuFabDataHolder(
    var fabListData: MenuFabListData?,
    var position: Int,
    var listener: Listener?
) {

    interface Listener {
        fun onFabItemClicked(data: MenuFabListData, position: Int)
    }
}
