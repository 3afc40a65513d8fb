package com.zomato.android.zcommons.overlay

import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import java.io.Serializable

/**
 * State of a NitroOverlay: which overlay it shows and at which size.
 */
class NitroOverlayData : Serializable {
    @set:JvmName("putOverlayType")
    var overlayType: Int = 0
    @set:JvmName("putSizeType")
    var sizeType: Int = 0
    var noContentViewData: NoContentViewData? = null

    /** Layout drawn in place of the progress bar while overlay type 3 loads; 0 for none. */
    var shimmerLayoutID: Int = 0

    /** Which no-content view overlay type 1 shows: 0 without network, 1 for a failure that can be retried. */
    @set:JvmName("putNcvType")
    var ncvType: Int = 0
    /** The no-content view's retry. */
    @Transient
    @set:JvmName("putNcvRefreshClickListener")
    var ncvRefreshClickListener: OnViewClickListener? = null
    @set:JvmName("putProgressBarType")
    var progressBarType: Int = 0
    /** The overlay's background colour; null keeps the view's own. */
    var bgColor: Int? = null

    fun setOverlayType(type: Int) {
        overlayType = type
    }

    fun setSizeType(type: Int) {
        sizeType = type
    }

    fun setNcvType(type: Int) {
        ncvType = type
    }

    fun setNcvRefreshClickListener(listener: OnViewClickListener?) {
        ncvRefreshClickListener = listener
    }

    fun setProgressBarType(type: Int) {
        progressBarType = type
    }

    fun setBackgroundColor(color: Int) {
        bgColor = color
    }
}
