package com.zomato.android.zcommons.faq.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * The FAQ page's toolbar ready to be shown: back icon, title, subtitle, right-hand buttons and
 * background.
 */
data class ZGenericFaqToolbarModel(
    val leftIcon: ZIconData?,
    val title: ZTextData?,
    val subtitle: ZTextData?,
    val rightButtons: List<ButtonData>?,
    val bgColor: ZColorData?
)
