package com.zomato.ui.lib.data.ztextview

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * A text view's content and look: the text (ready, or as the server sent it), its colour (a theme
 * attribute or a colour resource), background and border, icons, action and place in the row.
 */
data class ZTextViewItemData(
    val zTextData: ZTextData? = null,
    val textData: TextData? = null,
    @AttrRes val textColorAttr: Int = 0,
    @ColorRes val textColorRes: Int = 0,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val prefixIcon: IconData? = null,
    val suffixIcon: IconData? = null,
    val clickAction: ActionItemData? = null,
    val id: String? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val cornerRadius: Float? = null,
    val elevation: Float? = null,
    val maxLines: Int = 0
)
