package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import android.content.Context
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * A text that is only read: it takes the taps on it, so they do not reach the row it sits in.
 */
class TextSnippetType4(context: Context) : ZTextView(context) {

    fun setData(title: TextData?) {
        UiUtils.setTextData(this, title)
        setOnClickListener(ClickDispatcher(this, 2))
    }
}
