package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.ImageButton

/**
 * The attach button of the chat input; a tap goes to [interaction].
 */
class ChatInputAttachmentView(context: Context) : ImageButton(context) {

    interface Interaction {
        fun onAttachmentClicked()
    }

    var interaction: Interaction? = null

    init {
        setOnClickListener(ClickDispatcher(this, 2))
    }
}
