package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A gold action, where it was started from (source) and how many items the starting view showed.
 */
data class GoldActionData(
    val clickAction: ActionItemData?,
    val source: Int,
    val itemCount: Int = 0
) : Serializable
