/*
 * Holds a snippet's animation and whether it has played. The played flag is read and written by
 * Gson under its key, and is reachable only through its getter and setter.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class InteractiveSnippetType1Data(
    @Expose @SerializedName("animation") val animationData: AnimationData? = null,
    @Expose @SerializedName("animation_played") private var animationPlayed: Boolean? = null
) : Serializable {

    /**
     * Null and false both read as not played.
     */
    fun isAnimationPlayed(): Boolean = animationPlayed == true

    fun setAnimationPlayed(played: Boolean) {
        animationPlayed = played
    }
}
