package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/**
 * The border drawn around a card: its colour and width in pixels.
 */
interface BorderDataProvider {
    val borderColor: ColorData?
    val borderWidth: Float?
}
