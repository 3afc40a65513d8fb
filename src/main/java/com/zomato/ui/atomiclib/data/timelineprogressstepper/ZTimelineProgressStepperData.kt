package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The steps of a flow ([steps]), of which the first [completedSteps] are done. */
data class ZTimelineProgressStepperData(
    @Expose @SerializedName("steps") val steps: List<String>? = null,
    @Expose @SerializedName("completed_steps") val completedSteps: Int? = null
) : Serializable
