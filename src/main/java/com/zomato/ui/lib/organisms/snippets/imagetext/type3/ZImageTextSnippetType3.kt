/*
 * Shows a title over a subtitle, hiding either one when its text is null or empty. setData stores
 * the data and sets hasPendingUpdate, then applies it at once if the view is laid out, or posts
 * the apply otherwise. runPendingUpdate clears the flag before reading currentData, so only the
 * latest data is shown and a second run does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ImageTextSnippetDataType3(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
) : Serializable

/**
 * Image-text type 3 snippet: a title over a subtitle. Data set before the view is laid out waits as the pending update, which
 * [runPendingUpdate] applies.
 */
class ZImageTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun runPendingUpdate(view: ZImageTextSnippetType3) {
            // Example: setData(A) then setData(B) before layout queues two runs; the first shows B
            // and clears the flag, and the second returns here.
            if (!view.hasPendingUpdate) return
            view.hasPendingUpdate = false
            val data = view.currentData
            view.titleView.text = data?.title?.text
            // Empty text gives GONE, so the view takes no space instead of leaving a blank line.
            view.titleView.visibility = if (data?.title?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            view.subtitleView.text = data?.subtitle?.text
            view.subtitleView.visibility = if (data?.subtitle?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    val titleView = TextView(context)

    val subtitleView = TextView(context)

    var currentData: ImageTextSnippetDataType3? = null
        private set

    private var hasPendingUpdate = false

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
    }

    fun setData(data: ImageTextSnippetDataType3?) {
        currentData = data
        hasPendingUpdate = true
        if (isLaidOut) runPendingUpdate(this) else post { runPendingUpdate(this) }
    }
}
