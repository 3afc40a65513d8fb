package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * List data drawn as the end of a card, with rounded bottom corners.
 */
interface BottomRadiusProvider {
    val bottomRadius: Float?
}
