/*
 * setData fills the title and subtitle from TextData and then posts a DeferredRunnable to this
 * view's queue. runPendingAction decides whether the subtitle is visible, based on the title's
 * line count once the title has a Layout.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * A snippet in a chat message: a title and a subtitle; the subtitle shows only while the title fits one line.
 */
class ChatSnippetView(context: Context) : LinearLayout(context) {

    val titleView = TextView(context)
    val subtitleView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
    }

    fun setData(title: TextData?, subtitle: TextData?) {
        UiUtils.setTextData(titleView, title)
        UiUtils.setTextData(subtitleView, subtitle)
        post(DeferredRunnable(this, 3))
    }

    companion object {
        @JvmStatic
        fun runPendingAction(view: ChatSnippetView) {
            // A title that has no Layout yet falls back to 0 lines and counts as fitting. A title
            // that wraps to 2 lines does not fit.
            val fits = (view.titleView.layout?.lineCount ?: 0) <= 1
            // An empty subtitle stays hidden even when the title fits on one line.
            view.subtitleView.visibility = if (fits && !view.subtitleView.text.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
}
