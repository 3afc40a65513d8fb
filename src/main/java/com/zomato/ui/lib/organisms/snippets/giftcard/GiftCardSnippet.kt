/*
 * Shows a gift card transaction's title as its own text and keeps the bound data and an optional
 * interaction for its click listener, which is attached once in init while setData can rebind the
 * view.
 */
package com.zomato.ui.lib.organisms.snippets.giftcard

import android.content.Context
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

data class GiftCardSnippetData(val title: TextData? = null) : Serializable

/**
 * A gift card's transaction; a tap goes to [interaction].
 */
class GiftCardSnippet(context: Context) : TextView(context), RvViewHolderBase<GiftCardSnippetData> {

    interface Interaction {
        fun onGiftCardsTransactionClicked(data: GiftCardSnippetData?)
    }

    var interaction: Interaction? = null
    /**
     * Null until the first setData and after a null bind; only setData writes it.
     */
    var currentData: GiftCardSnippetData? = null
        private set

    init {
        setOnClickListener(SnippetClickListener(this, 16))
    }

    override fun setData(data: GiftCardSnippetData?) {
        currentData = data
        UiUtils.setTextData(this, data?.title)
    }
}
