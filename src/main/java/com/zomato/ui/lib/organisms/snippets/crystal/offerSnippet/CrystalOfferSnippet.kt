package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * An offer shown on the order tracking map; it is drawn on the next frame after it is set.
 */
class CrystalOfferSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun refresh(snippet: CrystalOfferSnippet) {
            UiUtils.setTextData(snippet.titleView, snippet.data?.title)
            snippet.visibility = if (snippet.data?.title == null) View.GONE else View.VISIBLE
        }
    }

    val titleView = TextView(context).also { addView(it) }
    var data: CrystalOfferSnippetData? = null
        private set

    fun setData(data: CrystalOfferSnippetData?) {
        this.data = data
        post(DispatchRunnable(this, 19))
    }
}
