package com.zomato.ui.lib.organisms.snippets.helper.decoration

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingData
import com.zomato.ui.lib.organisms.snippets.helper.data.DecorationDataProvider

/**
 * Gives how each item of a list is drawn as a card, by its position; null leaves a value to the item's own
 * decoration.
 */
interface SnippetDecorationProvider : DecorationDataProvider {
    fun getTopRadius(data: Int): Float?

    fun getBottomRadius(data: Int): Float?

    fun shouldDraw(data: Int): Boolean?

    fun getDecorationType(data: Int): String?

    fun getBgColor(data: Int): Int?

    fun getBorderColor(data: Int): Int?

    fun getSpacingData(data: Int): SpacingData?

    fun getCornerRadiusData(data: Int): CornerRadiusData?

    fun getDecorationStyle(): DecorationStyle?

    fun getElevation(data: Int): Float?
}
