package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The audio pill of the location instructions: its label and the action run when a recording is
 * too short to keep.
 */
data class LocationAudioData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("record_error_action") val recordErrorAction: ActionItemData? = null,
) : Serializable
