package com.zomato.ui.lib.organisms.snippets.floatingwidget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * A pill floating over a page: a title and a subtitle; a tap runs its action.
 */
class ZFloatingPill(context: Context) : LinearLayout(context) {

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    var data: ZFloatingPillWidgetData? = null
        private set

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
    }

    fun setData(data: ZFloatingPillWidgetData?) {
        this.data = data
        titleView.text = data?.title?.text
        subtitleView.text = data?.subtitle?.text
        visibility = if (data == null) GONE else VISIBLE
        post(DeferredRunnable(this, 19))
    }

    companion object {
        /** Once laid out, the pill's ends are rounded to half its height, in its border colour. */
        @JvmStatic
        fun runPendingAction(view: ZFloatingPill) {
            val color = UiUtils.getColorFromData(view.context, view.data?.borderColor) ?: return
            view.background = GradientDrawable().apply {
                cornerRadius = view.height / 2f
                setColor(color)
            }
        }
    }
}
