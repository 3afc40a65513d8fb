package com.library.zomato.ordering.dine.history.orderDetails.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One update of the dine order history page: each part is applied only when its flag is set;
 * [rvPayloads] are (position, payload) changes of rows already shown.
 */
class DineHistoryPageModel(
    val updatePageHeader: Boolean = false,
    val pageHeaderData: TextData? = null,
    val updateNitroOverlay: Boolean = false,
    val nitroOverlayData: NitroOverlayData? = null,
    val updateRvItems: Boolean = false,
    val rvItems: List<UniversalRvData>? = null,
    rvPayloads: List<Pair<Int, Any>>? = null
) {
    var rvPayloads: List<Pair<Int, Any>>? = rvPayloads
        private set

    /** The payloads are applied once: later deliveries of this model carry none. */
    fun rvPayloadsConsumed() {
        rvPayloads = null
    }
}
