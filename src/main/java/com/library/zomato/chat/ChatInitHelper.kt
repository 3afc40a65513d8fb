package com.library.zomato.chat

import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener

/**
 * Starts the chat through [startChat]; when that fails, [retryListener] (the error view's retry)
 * starts it again.
 */
class ChatInitHelper(private val startChat: () -> Unit) {

    val retryListener: OnViewClickListener = ViewCallbackDispatcher(this, 3)

    fun onRetryClicked() = startChat()

    /** The chat's view while it is shown; told when the chat closes. */
    fun interface ChatView {
        fun onChatClosed(closed: Boolean)
    }

    var chatView: ChatView? = null

    /** Ends the helper: the chat view is let go. */
    fun finish() {
        chatView = null
    }
}
