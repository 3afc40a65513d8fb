package com.library.zomato.ordering.fab

interface MenuFabCallback {
    fun onFabClicked()
}
