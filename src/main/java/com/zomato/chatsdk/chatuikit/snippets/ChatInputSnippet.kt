/*
 * Extends the base input with a reply preview placed at the top and a send button placed after the
 * text field. The caller sets replyData, then updateReplyState shows it or clears it. Clicks on
 * the send button go through a ClickDispatcher, and resetInputState empties only the typed text.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData

/**
 * The chat's message input with its send button, and the message being replied to above it.
 */
class ChatInputSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseMessageInputSnippet(context, attrs, defStyleAttr) {

    enum class RightIconTypes { AUDIO_ICON, SEND_ICON }

    interface Interaction {
        fun onSendClicked(message: String, replyData: BaseBubbleData?, iconType: RightIconTypes)
    }

    var interaction: Interaction? = null
    var replyData: BaseBubbleData? = null
    var isAudioEnabled = false

    val replyView = TextView(context).apply { visibility = View.GONE }
    val sendButton = ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_send) }

    init {
        // Index 0 puts the reply preview above the tooltip and the text field that the base class
        // has already added.
        addView(replyView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(sendButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        sendButton.setOnClickListener(ClickDispatcher(this, 3))
    }

    /**
     * Whitespace-only input counts as empty; for example, "   " returns true.
     */
    fun isInputTextEmpty(): Boolean = inputTextField.text.isNullOrBlank()

    /**
     * Shows the message being replied to, or (false) drops it.
     */
    fun updateReplyState(isReplying: Boolean) {
        // Passing false clears replyData before the view reads it. Passing true shows the preview
        // only when replyData is set, so true with null data still keeps the preview hidden.
        if (!isReplying) replyData = null
        replyView.text = replyData?.text
        replyView.visibility = if (replyData != null) View.VISIBLE else View.GONE
    }

    fun resetInputState() {
        // Only the typed text is cleared; replyData and the reply preview stay as they are.
        inputTextField.text?.clear()
    }
}
