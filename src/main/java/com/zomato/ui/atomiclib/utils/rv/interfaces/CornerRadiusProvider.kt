package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * List data drawn as (part of) a card with rounded top and bottom corners.
 */
interface CornerRadiusProvider {
    fun getTopRadius(): Float?

    fun getBottomRadius(): Float?
}
