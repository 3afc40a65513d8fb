package com.zomato.android.zcommons.overlay

import java.io.Serializable

/**
 * State of a NitroOverlay: which overlay it shows and at which size.
 */
class NitroOverlayData : Serializable {
    var overlayType: Int = 0
    var sizeType: Int = 0
    var noContentViewData: NoContentViewData? = null

    /** Layout drawn in place of the progress bar while overlay type 3 loads; 0 for none. */
    var shimmerLayoutID: Int = 0
}
