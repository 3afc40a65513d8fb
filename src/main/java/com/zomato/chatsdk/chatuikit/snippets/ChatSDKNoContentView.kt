package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Shown in place of content that could not be loaded: the reason, a retry button and an optional
 * bottom button, both told to [listener].
 */
class ChatSDKNoContentView(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onRetryClicked()

        fun onBottomButtonClicked()
    }

    var listener: Listener? = null

    val messageView = TextView(context)
    val retryButton = Button(context)
    val bottomButton = Button(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        addView(messageView)
        addView(retryButton)
        addView(bottomButton)
        retryButton.setOnClickListener { listener?.onRetryClicked() }
        bottomButton.setOnClickListener { listener?.onBottomButtonClicked() }
    }

    fun setData(message: String?, retryText: String?, bottomButtonText: String? = null) {
        messageView.text = message
        retryButton.text = retryText
        bottomButton.text = bottomButtonText
        bottomButton.visibility = if (bottomButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
