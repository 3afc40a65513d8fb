package com.library.zomato.ordering.home

import com.library.zomato.ordering.home.bounceback.BounceBackRailData
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData

/**
 * Changes to the home feed's list.
 */
object HomeRvUpdater {

    /**
     * The rail data that records the snippets [actionData] adds; null when there is none or the
     * action names no anchor to record them under.
     */
    @JvmStatic
    fun getBounceBackRailData(data: BounceBackRailData?, actionData: AddBounceBackSnippetActionData): BounceBackRailData? =
        if (actionData.anchorSnippetID == null) null else data

    /**
     * The position of the snippet with [id] in [list]: -1 when it is not there, null without a list.
     */
    @JvmStatic
    fun getSnippetPosition(id: String, list: List<UniversalRvData>?): Int? =
        list?.indexOfFirst { (it as? IdProvider)?.id == id }

    /**
     * Records [id] under [anchorId] in [map]; nothing is recorded when one of them is missing.
     */
    @JvmStatic
    fun addToRailMap(anchorId: String?, id: String?, map: MutableMap<String, MutableList<String>>?) {
        if (anchorId == null || id == null || map == null) return
        map.getOrPut(anchorId) { mutableListOf() }.add(id)
    }
}
