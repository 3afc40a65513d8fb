/*
 * Pairs a text view that shows only a title with a RecyclerView holder that binds it. bind first
 * pushes the data into the view, which keeps it as currentData. It then sets a click listener
 * built from the holder and the TRACK_ONLY code, replacing any listener from an earlier bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

data class V3ImageTextSnippetDataType1(
    @SerializedName("title") val title: TextData? = null,
) : BaseTrackingData()

/**
 * Shows its title; it has no action of its own.
 */
class ZV3ImageTextSnippetType1(context: Context) : ZTextView(context) {

    var currentData: V3ImageTextSnippetDataType1? = null
        private set

    fun setData(data: V3ImageTextSnippetDataType1?) {
        currentData = data
        UiUtils.setTextData(this, data?.title)
    }
}

/**
 * Holds a v3 type 1 snippet; a tap on it is only tracked.
 */
class V3ImageTextType1Holder(val dataProvider: ZV3ImageTextSnippetType1) : RecyclerView.ViewHolder(dataProvider) {

    fun bind(data: V3ImageTextSnippetDataType1?) {
        dataProvider.setData(data)
        dataProvider.setOnClickListener(ImageTextClickListener(this, TRACK_ONLY))
    }

    companion object {
        /**
         * Passed as the listener's second argument; -1 differs from the positive codes, such as 27
         * and 28, that the other snippets pass.
         */
        const val TRACK_ONLY = -1
    }
}
