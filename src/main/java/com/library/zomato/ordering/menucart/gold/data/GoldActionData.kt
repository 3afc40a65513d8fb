package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A gold action and where it was started from (source).
 */
data class GoldActionData(
    val clickAction: ActionItemData?,
    val source: Int
) : Serializable
