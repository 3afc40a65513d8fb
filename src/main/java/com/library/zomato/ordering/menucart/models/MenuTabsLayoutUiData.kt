package com.library.zomato.ordering.menucart.models

/**
 * The menu's tab strip.
 */
class MenuTabsLayoutUiData
