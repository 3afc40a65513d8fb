package com.application.zomato.tabbed.home

/**
 * The side menu of the home screen: open it, close it, ask whether it is shown.
 */
interface HomeNavigationContract {
    fun showDrawer()

    fun isDrawerHidden(): Boolean

    fun closeSideDrawer()

    fun openSideMenu()
}
