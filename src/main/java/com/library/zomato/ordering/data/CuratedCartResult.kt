package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A cart's rows as curated from the server's cart, the first row of each section by section id, and the
 * tour tooltip to show over them.
 */
class CuratedCartResult(
    val universalRvList: MutableList<UniversalRvData>,
    val sectionIdPosMap: Map<String, Int>,
    val tourData: TooltipActionData?,
)
