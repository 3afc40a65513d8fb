package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData

/**
 * Messages of the open conversation and the one the user selected.
 */
class ChatMainWindowViewModel : ViewModel() {

    private val _messages = MutableLiveData<List<BaseBubbleData>>(emptyList())
    val messages: LiveData<List<BaseBubbleData>> = _messages

    val selectedMessage = MutableLiveData<BaseBubbleData?>()

    /**
     * Removes the message from the conversation. A failed message (never sent) only exists here,
     * so removing it locally is all there is to do; the selection is cleared when it was the one
     * removed.
     */
    fun deleteMessage(messageId: String?, isFailedMessage: Boolean) {
        if (messageId == null) return
        val current = _messages.value.orEmpty()
        val remaining = current.filterNot { it.messageId == messageId }
        if (remaining.size != current.size) {
            _messages.value = remaining
        }
        if (isFailedMessage && selectedMessage.value?.messageId == messageId) {
            selectedMessage.value = null
        }
    }

    /**
     * Starts the conversation afresh: no messages and nothing selected.
     */
    fun restartConversationSession() {
        _messages.value = emptyList()
        selectedMessage.value = null
    }
}
