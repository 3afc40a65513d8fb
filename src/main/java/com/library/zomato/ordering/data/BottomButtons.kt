package com.library.zomato.ordering.data

/**
 * The buttons at the bottom of the menu page.
 */
class BottomButtons
