/*
 * Holds one nullable copy icon, read by Gson from the "copy_icon" key, in a Serializable object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

class ScratchCardCopyContainer(@Expose @SerializedName("copy_icon") val copyIcon: IconData? = null) : Serializable
