package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An item of a carousel gallery.
 */
data class ZCarouselGalleryRvDataItem(val title: TextData? = null, val clickAction: ActionItemData? = null) : UniversalRvData
