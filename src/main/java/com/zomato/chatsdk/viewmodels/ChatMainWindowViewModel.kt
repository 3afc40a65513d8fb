package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatcorekit.network.response.ChatConversationResponse
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.repositories.ChatWindowRepository
import com.zomato.commons.network.Resource
import java.io.Serializable

/**
 * The open conversation: its messages from the server, the one the user selected, and sending.
 */
class ChatMainWindowViewModel : ViewModel() {

    /** What the chat window was opened for. */
    data class InitData(val conversationId: String?) : Serializable

    var initData: InitData? = null
    val repository = ChatWindowRepository()

    val conversationLD: LiveData<Resource<ChatConversationResponse>> = repository.conversationLD

    private val _messages = MediatorLiveData<List<BaseBubbleData>>(emptyList()).apply {
        addSource(repository.conversationLD) { resource -> resource?.data?.messages?.let { value = it } }
    }
    val messages: LiveData<List<BaseBubbleData>> = _messages

    val selectedMessage = MutableLiveData<BaseBubbleData?>()

    fun loadConversation() {
        repository.fetchConversation(initData?.conversationId)
    }

    /**
     * Posts [text], as a reply to [replyTo] when given; blank text is not sent.
     */
    fun sendMessage(text: String, replyTo: BaseBubbleData?) {
        if (text.isBlank()) return
        repository.sendMessage(initData?.conversationId, text, replyTo?.messageId)
    }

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
        if (selectedMessage.value?.messageId == messageId) {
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
