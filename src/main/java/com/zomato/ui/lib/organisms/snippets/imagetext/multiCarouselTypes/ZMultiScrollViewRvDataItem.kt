package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An item of a multi-scroll carousel.
 */
data class ZMultiScrollViewRvDataItem(val title: TextData? = null, val clickAction: ActionItemData? = null) : UniversalRvData
