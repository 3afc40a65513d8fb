package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An item of an info rail.
 */
data class RailItemsData(val title: TextData? = null, val clickAction: ActionItemData? = null) : Serializable
