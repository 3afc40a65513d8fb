package com.zomato.ui.lib.organisms.snippets.helper.data

import com.zomato.ui.lib.data.DecorationData

/**
 * Gives the decoration of a list's item by its position.
 */
interface DecorationDataProvider {
    fun getDecorationData(data: Int): DecorationData?
}
