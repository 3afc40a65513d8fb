package com.zomato.android.zcommons.overlay

import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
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

    /** Which no-content view overlay type 1 shows: 0 without network, 1 for a failure that can be retried. */
    var ncvType: Int = 0
    /** The no-content view's retry. */
    @Transient
    var ncvRefreshClickListener: OnViewClickListener? = null
    var progressBarType: Int = 0
    /** The overlay's background colour; null keeps the view's own. */
    var bgColor: Int? = null

    fun setBackgroundColor(color: Int) {
        bgColor = color
    }
}
