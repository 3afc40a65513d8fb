package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BaseTrackingData : TrackableData, Serializable {
    @Expose
    @SerializedName("should_disable_click_tracking")
    var shouldDisableClickTracking: Boolean? = null

    override fun disableClickTracking(): Boolean = shouldDisableClickTracking == true
}
