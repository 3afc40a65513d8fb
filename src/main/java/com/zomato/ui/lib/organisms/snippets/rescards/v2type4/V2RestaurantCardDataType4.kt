package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A restaurant card with a block at its right (e.g. "Book a table") that runs an action. */
class V2RestaurantCardDataType4(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("right_block") val rightBlock: ButtonData? = null,
) : Serializable
