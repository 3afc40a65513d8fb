package com.zomato.ui.atomiclib.utils.rv.data

/**
 * The spacing a list item asks for around itself, in pixels.
 */
interface SpacingConfiguration {
    fun getLeftSpacing(): Int

    fun getTopSpacing(): Int

    fun getRightSpacing(): Int

    fun getBottomSpacing(): Int
}
