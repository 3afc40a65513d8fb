/*
 * Models a block read by Gson whose only content is a bottom container carrying a right button.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class OnTimeOrFree(
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null
) : Serializable {

    /**
     * Extends BaseTrackingData, so the container carries tracking data beside its button.
     */
    data class BottomContainer(
        @Expose @SerializedName("right_button") val rightButton: ButtonData? = null
    ) : BaseTrackingData(), Serializable
}
