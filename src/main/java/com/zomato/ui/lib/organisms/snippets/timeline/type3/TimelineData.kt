/*
 * Holds a type 3 timeline read from JSON through Gson: a list of steps, each with a title and a
 * checkbox.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A step of a timeline snippet, with the checkbox that marks it.
 */
data class TimelineData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null
) : Serializable

/**
 * A null list, as when "items" is absent, makes TimelineType3.setData add no rows.
 */
data class TimelineType3Data(@Expose @SerializedName("items") val items: List<TimelineData>? = null) : Serializable
