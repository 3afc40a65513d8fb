package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * An image-text v2 snippet of type 2: a restaurant card.
 */
class V2ImageTextSnippetDataType2(val title: TextData? = null, val clickAction: ActionItemData? = null) : BaseTrackingData()
