/*
 * Shows a banner title as a plain TextView and remembers the last bound data in currentData, which
 * only setData can change. The click listener is set once in init with this view. Rebinding to new
 * data therefore keeps the same listener and only changes what currentData holds.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import android.content.Context
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

data class CrystalHeaderBannerSnippetType1Data(val title: TextData? = null, val actionItemData: ActionItemData? = null) : Serializable

/**
 * The banner over the order tracking header; a tap hands its action to [interaction].
 */
class CrystalHeaderBannerSnippetType1(context: Context) : TextView(context), RvViewHolderBase<CrystalHeaderBannerSnippetType1Data> {

    interface Interaction {
        fun onCrystalHeaderBannerSnippetType1Clicked(action: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: CrystalHeaderBannerSnippetType1Data? = null
        private set

    init {
        // Set once here rather than in setData, so binding new data creates no new listener.
        setOnClickListener(SnippetClickListener(this, 4))
    }

    override fun setData(data: CrystalHeaderBannerSnippetType1Data?) {
        currentData = data
        UiUtils.setTextData(this, data?.title)
    }
}
