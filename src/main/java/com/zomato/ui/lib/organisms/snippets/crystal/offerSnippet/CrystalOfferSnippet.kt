package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener

/**
 * An offer shown on the order tracking map; it is drawn on the next frame after it is set.
 */
class CrystalOfferSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), RvViewHolderBase<CrystalOfferSnippetData> {

    companion object {
        @JvmStatic
        fun refresh(snippet: CrystalOfferSnippet) {
            UiUtils.setTextData(snippet.titleView, snippet.data?.title)
            snippet.visibility = if (snippet.data?.title == null) View.GONE else View.VISIBLE
        }

        /** A tap on the offer runs its action through the app's action handler, and is tracked. */
        @JvmStatic
        fun onOfferClicked(snippet: CrystalOfferSnippet) {
            val handler = AtomicLibInit.provider?.actionHandler() ?: return
            handler.trackEvent(null, "crystal_offer_tap", mapOf("var1" to snippet.data?.clickAction?.actionType))
            handler.handleAction(snippet.data?.clickAction)
        }
    }

    val titleView = TextView(context).also { addView(it) }
    var data: CrystalOfferSnippetData? = null
        private set

    override fun setData(data: CrystalOfferSnippetData?) {
        this.data = data
        setOnClickListener(SnippetClickListener(this, 6))
        post(DispatchRunnable(this, 19))
    }
}
