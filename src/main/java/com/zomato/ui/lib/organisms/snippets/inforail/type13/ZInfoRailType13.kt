/*
 * Shows a title over a subtitle and hides each one whose text is null or empty. setData stores the
 * data and raises hasPendingUpdate. runPendingUpdate then binds the data and clears the flag; it
 * runs at once if the view is laid out, or else it is posted. Several setData calls made before a
 * post runs bind only the latest data, and only once: the first run clears the flag, so the later
 * posts return early.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type13

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class InfoRailType13Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
) : Serializable

/**
 * Info rail type 13: a title over a subtitle. Data set before the view is laid out waits as the pending update, which
 * [runPendingUpdate] applies.
 */
class ZInfoRailType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun runPendingUpdate(view: ZInfoRailType13) {
            // Returns when an earlier run has already bound the latest data.
            if (!view.hasPendingUpdate) return
            view.hasPendingUpdate = false
            val data = view.currentData
            view.titleView.text = data?.title?.text
            // GONE rather than INVISIBLE, so an empty title takes no space in the column.
            view.titleView.visibility = if (data?.title?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            view.subtitleView.text = data?.subtitle?.text
            view.subtitleView.visibility = if (data?.subtitle?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    val titleView = TextView(context)

    val subtitleView = TextView(context)

    var currentData: InfoRailType13Data? = null
        private set

    /**
     * Raised by each setData and cleared by runPendingUpdate; it is private, but the companion can
     * still reach it.
     */
    private var hasPendingUpdate = false

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
    }

    fun setData(data: InfoRailType13Data?) {
        currentData = data
        hasPendingUpdate = true
        // Example: an adapter binds before the first layout, isLaidOut is false, and the bind
        // waits for the posted run.
        if (isLaidOut) runPendingUpdate(this) else post { runPendingUpdate(this) }
    }
}
