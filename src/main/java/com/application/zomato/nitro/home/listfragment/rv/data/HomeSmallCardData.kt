package com.application.zomato.nitro.home.listfragment.rv.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A small card: a title, a subtitle, a count and an image, with an optional tap action.
 */
data class HomeSmallCardData(
    val title: String?,
    val subtitle: String?,
    val count: Int,
    val imageUrl: String?,
    val clickAction: ActionItemData?,
    val trackingId: String?
) : UniversalRvData
