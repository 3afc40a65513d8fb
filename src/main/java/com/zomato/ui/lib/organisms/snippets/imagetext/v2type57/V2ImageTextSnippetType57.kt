package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.widget.FrameLayout
import com.zomato.chatsdk.activities.fragments.DeferredRunnable

/**
 * The v2 type 57 carousel as a snippet ([snippetView]); a highlighted one shows pressed once it is drawn.
 */
class V2ImageTextSnippetType57(context: Context) : FrameLayout(context) {

    val snippetView = V2ImageTextType57CarouselLayout(context).also { addView(it) }

    fun setData(data: V2ImageTextSnippetDataType57?, highlighted: Boolean) {
        snippetView.setItems(data?.carouselData?.items.orEmpty())
        snippetView.isPressed = false
        if (highlighted) post(DeferredRunnable(this, 27))
    }
}
