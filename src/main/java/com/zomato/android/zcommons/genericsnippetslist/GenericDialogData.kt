package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Payload of the "show_snippet_popup" action. dialogHeightRatio is the share of the screen height
 * the dialog's list may take.
 */
data class GenericDialogData(
    @SerializedName("dialog_height_ratio")
    @Expose
    val dialogHeightRatio: Float? = null,
) : ActionData
