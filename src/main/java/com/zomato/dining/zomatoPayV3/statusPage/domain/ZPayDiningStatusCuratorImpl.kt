/*
 * Maps each of the page's items to one bill row, in order; a null page or a null item list gives
 * an empty list, and a null value becomes an empty amount.
 */
package com.zomato.dining.zomatoPayV3.statusPage.domain

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.zomatoPayV3.ZomatoPayV3BillItemData
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Turns the status page's lines into list rows, spaced from the page's sides.
 */
class ZPayDiningStatusCuratorImpl {

    fun curate(page: ZPayDiningStatusPageData?): List<UniversalRvData> {
        val side = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val gap = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        // Spacing's second value is side for the first row and gap for every later one; for
        // example, three items get side, gap, gap.
        return page?.items.orEmpty().mapIndexed { i, item ->
            ZomatoPayV3BillItemData(
                item.title, item.value.orEmpty(), null, null, null,
                ZomatoPayV3BillItemData.Spacing(side, if (i == 0) side else gap, side, 0)
            )
        }
    }
}
