package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A snippet sent in the chat; a tap hands its data to [interaction].
 */
class ChatSnippetWithInteraction(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onSnippetClicked(snippetData: UniversalRvData?)
    }

    var snippetData: UniversalRvData? = null
    var interaction: Interaction? = null

    init {
        setOnClickListener(ClickDispatcher(this, 5))
    }
}
