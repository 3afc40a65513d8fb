package com.library.zomato.ordering.menucart.models

/**
 * A collapsible part of the menu.
 */
class MenuCollapsibleItemData
