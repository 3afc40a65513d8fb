package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Blank space at the end of a list: [height] px (0 leaves the list's default) on [bgColorData]. */
class FooterData(val bgColorData: ColorData? = null, val height: Int = 0) : UniversalRvData
