package com.library.zomato.ordering.data

/**
 * The colours of a menu page.
 */
class MenuColorConfig
