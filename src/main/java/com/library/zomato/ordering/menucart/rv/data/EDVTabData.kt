package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The tab of a combo's group [index]: its texts and colours, and whether it can be opened. */
data class EDVTabData(
    val index: Int,
    val title: String?,
    val subtitle: String?,
    val icon: String?,
    val checkedColor: ColorData?,
    val tabState: TabState?,
    val isEnabled: Boolean,
    val isCurrent: Boolean,
) : UniversalRvData {
    class TabState(val bgColor: ColorData?, val textColor: ColorData?)
}
