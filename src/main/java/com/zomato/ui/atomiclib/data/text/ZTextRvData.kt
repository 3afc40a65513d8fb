package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A line of text as a list row, optionally centred and padded by [padding] pixels.
 */
class ZTextRvData(
    val textData: ZTextData,
    val bgColor: ColorData? = null,
    val isCentered: Boolean = false,
    val clickAction: ActionItemData? = null,
    val hasPadding: Boolean = false,
    val padding: Float = 0f,
    val prefixText: ZTextData? = null,
    val suffixText: ZTextData? = null
) : UniversalRvData
