package com.library.zomato.ordering.fab

/**
 * Opens and closes the menu fab; a tap toggles it and tells the callback.
 */
class MenuFabDelegate(
    private val menuFab: MenuFab,
    private val callback: MenuFabCallback?
) {

    fun setExpanded(expanded: Boolean) = menuFab.setExpanded(expanded)

    fun handleClick(fromUser: Boolean) {
        menuFab.setExpanded(!menuFab.isOpen)
        if (fromUser) callback?.onFabClicked()
    }
}
