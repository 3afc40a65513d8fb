package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import com.zomato.chatsdk.chatuikit.helpers.ScrollType

/**
 * The scrolling list of a conversation's messages ([messagesContainer]). After the messages change it moves to
 * [scrollPosition] if one is set, else to the latest message, unless [shouldAutoScroll] is off.
 */
class ChatWindow(context: Context) : ScrollView(context) {

    val messagesContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    var shouldAutoScroll = true
    var scrollPosition: Long? = null

    init {
        addView(messagesContainer)
    }

    /** Shows [messages] in place of the ones shown, then scrolls once they are laid out. */
    fun setMessages(messages: List<View>) {
        messagesContainer.removeAllViews()
        messages.forEach { messagesContainer.addView(it) }
        post(DeferredRunnable(this, 2))
    }

    fun scrollToBottom(type: ScrollType) {
        val bottom = messagesContainer.height
        if (type == ScrollType.SMOOTH) smoothScrollTo(0, bottom) else scrollTo(0, bottom)
    }
}
