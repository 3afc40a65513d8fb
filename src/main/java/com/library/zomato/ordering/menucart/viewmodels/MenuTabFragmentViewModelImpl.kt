package com.library.zomato.ordering.menucart.viewmodels

/** A menu tab's view model is the menu's own. */
typealias MenuTabFragmentViewModelImpl = MenuCartViewModelImpl
