package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * Shows a [TransactionTopImageViewData]. It is only read: it takes the taps on it, so they do not reach the page
 * behind.
 */
class TransactionTopImageView(context: Context) : LinearLayout(context) {

    private val imageView = android.widget.ImageView(context)
    private val titleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(imageView)
        addView(titleView)
    }

    fun setData(data: TransactionTopImageViewData) {
        UiUtils.setImageData(imageView, data.imageData)
        UiUtils.setTextData(titleView, data.title)
        setOnClickListener(ClickDispatcher(data, 9))
    }
}
