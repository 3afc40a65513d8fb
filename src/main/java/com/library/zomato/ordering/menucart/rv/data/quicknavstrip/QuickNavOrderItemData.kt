package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

/**
 * An order in the quick navigation strip.
 */
class QuickNavOrderItemData
