package com.zomato.android.zcommons.overlay

import java.io.Serializable

/**
 * State of a NitroOverlay: which overlay it shows and at which size.
 */
class NitroOverlayData : Serializable {
    var overlayType: Int = 0
    var sizeType: Int = 0
    var noContentViewData: NoContentViewData? = null
}
