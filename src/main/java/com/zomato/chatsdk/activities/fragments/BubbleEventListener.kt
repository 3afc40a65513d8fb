/*
 * Implements the chat bubble snippet's interaction callbacks without acting on any of them: audio
 * changes, long presses, retries, dismissals, resolved media paths, progress and hidden events all
 * have empty bodies.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatCacheData
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet

class BubbleEventListener : ChatBubbleSnippet.Interaction {

    override fun onAudioDataChanged(audioData: AudioBubbleDataInterface) {}

    override fun onBubbleLongPress(chatBubble: BaseBubbleData) {}

    override fun onMessageRetry(internalMessageId: String) {

    }

    override fun onBubbleDismissed(chatBubble: BaseBubbleData) {

    }

    override fun onMediaPathResolved(internalMessageId: String?, path: String, redId: String?) {

    }

    /**
     * Always reports nothing resolved: a null value paired with false, whatever cache data or id
     * is passed.
     */
    override fun resolveCachedData(cacheData: ChatCacheData, id: String?): Pair<String?, Boolean> {
        return Pair(null, false)
    }

    override fun onBubbleProgress(chatBubble: BaseBubbleData, progress: Float) {

    }

    override fun onBubbleHidden(chatBubble: BaseBubbleData) {

    }
}
