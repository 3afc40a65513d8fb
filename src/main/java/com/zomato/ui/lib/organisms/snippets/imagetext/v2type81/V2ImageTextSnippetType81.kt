/*
 * Puts a title into a ZTextView and sets no click handling of its own.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type81

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils

data class V2ImageTextSnippetDataType81(
    @SerializedName("title") val title: TextData? = null,
)

/**
 * Shows its title; it has no click action of its own.
 */
class V2ImageTextSnippetType81(context: Context) : ZTextView(context) {

    /**
     * Nothing is stored; null data clears the text through UiUtils.
     */
    fun setData(data: V2ImageTextSnippetDataType81?) {
        UiUtils.setTextData(this, data?.title)
    }
}
