/*
 * Hosts the chat window in a single FrameLayout with the id R.id.chat_container and passes it the
 * conversation id extra, which may be null.
 */
package com.zomato.chatsdk.activities

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment

/**
 * The support chat: the chat window of the conversation in the "conversation_id" extra.
 */
class ChatSDKMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.chat_container }
        setContentView(container)
        // Only on a fresh start: after recreation the fragment manager restores the chat fragment
        // itself, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, ChatMainWindowFragment.newInstance(intent.getStringExtra(ChatMainWindowFragment.ARG_CONVERSATION_ID)))
                .commit()
        }
    }
}
