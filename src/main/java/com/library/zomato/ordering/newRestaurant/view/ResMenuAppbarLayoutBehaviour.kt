package com.library.zomato.ordering.newRestaurant.view

import com.google.android.material.appbar.AppBarLayout

/**
 * The menu page's app bar behaviour: once the menu has collapsed the header ([isCollapsed]), the bar can no
 * longer be dragged open by touching it; only scrolling the menu back brings it down.
 */
class ResMenuAppbarLayoutBehaviour : AppBarLayout.Behavior() {

    var isCollapsed: Boolean = false

    init {
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = !isCollapsed
        })
    }
}
