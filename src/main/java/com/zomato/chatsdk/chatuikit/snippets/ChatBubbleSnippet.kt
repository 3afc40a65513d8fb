package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatCacheData

/**
 * A bubble of the chat window; what happens to it is told to [bubbleInteraction].
 */
interface ChatBubbleSnippet {

    var bubbleInteraction: Interaction?

    interface Interaction {
        fun onAudioDataChanged(audioData: AudioBubbleDataInterface)

        fun onBubbleLongPress(chatBubble: BaseBubbleData)

        fun onMessageRetry(internalMessageId: String)

        fun onBubbleDismissed(chatBubble: BaseBubbleData)

        fun onMediaPathResolved(internalMessageId: String?, path: String, redId: String?)

        /** The local path of [cacheData] if it is on the device, and whether it is. */
        fun resolveCachedData(cacheData: ChatCacheData, id: String?): Pair<String?, Boolean>

        fun onBubbleProgress(chatBubble: BaseBubbleData, progress: Float)

        fun onBubbleHidden(chatBubble: BaseBubbleData)
    }
}
