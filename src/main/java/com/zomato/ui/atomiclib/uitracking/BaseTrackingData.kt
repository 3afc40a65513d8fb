package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BaseTrackingData : TrackableData, Serializable {
    @Expose
    @SerializedName("should_disable_click_tracking")
    var shouldDisableClickTracking: Boolean? = null

    /** The tracking entries of this item's own, when it is tracked apart from its snippet. */
    @Expose
    @SerializedName("tracking_data")
    override var trackingDataList: List<BaseTrackingData>? = null

    /** The event table this entry goes to, and the payload sent with each of its events. */
    @Expose
    @SerializedName("table_name")
    var tableName: String? = null

    @Expose
    @SerializedName("common_payload")
    var commonPayload: String? = null

    override fun disableClickTracking(): Boolean = shouldDisableClickTracking == true

    companion object {
        /**
         * The tracking data that a snippet's list of them stands for: the first entry, null for none.
         */
        @JvmStatic
        fun fromTrackingDataList(list: List<BaseTrackingData>?): BaseTrackingData? = list?.firstOrNull()
    }
}
