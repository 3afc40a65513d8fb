package com.application.zomato.tabbed.home

/**
 * Font of the bottom bar titles, for the selected tab and for the others.
 */
data class TabsFontSizeData(
    val selectedFontSizeData: String?,
    val unSelectedFontSizeData: String?,
)
