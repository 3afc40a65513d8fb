package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData

/**
 * A text bubble: the user's own messages sit at the end, the agent's at the start. A tap goes to
 * [interaction], a long press to [bubbleInteraction].
 */
open class BaseBubbleSnippet(context: Context) : LinearLayout(context), ChatBubbleSnippet {

    interface Interaction {
        fun onBubbleClicked(data: BaseBubbleData)
    }

    var data: BaseBubbleData? = null
        set(value) {
            field = value
            textView.text = value?.text
            gravity = if (value?.sender == "user") Gravity.END else Gravity.START
        }
    var interaction: Interaction? = null
    override var bubbleInteraction: ChatBubbleSnippet.Interaction? = null

    val textView = TextView(context)

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener(ClickDispatcher(this, 0))
        setOnLongClickListener {
            val bubble = data
            bubble?.let { bubbleInteraction?.onBubbleLongPress(it) }
            bubble != null
        }
    }

    override fun onDetachedFromWindow() {
        data?.let { bubbleInteraction?.onBubbleHidden(it) }
        super.onDetachedFromWindow()
    }
}
