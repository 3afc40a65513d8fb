package com.library.zomato.ordering.fab

import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener

/**
 * Opens and closes the menu fab; a tap on the closed fab toggles it and tells the callback.
 */
class MenuFabDelegate(
    private val menuFab: MenuFab,
    private val callback: MenuFabCallback?
) {

    init {
        menuFab.MenuFabListener(menuFab, callback, ClickDispatchListener(this, 24))
    }

    fun setExpanded(expanded: Boolean) = menuFab.setExpanded(expanded)

    fun handleClick(fromUser: Boolean) {
        menuFab.setExpanded(!menuFab.isOpen)
        if (fromUser) callback?.onFabClicked()
    }
}
