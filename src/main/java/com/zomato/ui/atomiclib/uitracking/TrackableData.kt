package com.zomato.ui.atomiclib.uitracking

/**
 * Data that the UI kit can track: a click on it, or its impression.
 */
interface TrackableData {
    fun disableClickTracking(): Boolean

    /** The tracking rows that go with this data's events; none by default. */
    val trackingDataList: List<BaseTrackingData>?
        get() = null
}
