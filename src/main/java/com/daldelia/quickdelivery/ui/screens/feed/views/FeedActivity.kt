package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener

/**
 * The quick-delivery feed. Its header shows the delivery address; a tap on it opens the address
 * selection.
 */
class FeedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val addressView = TextView(this).apply {
            text = intent?.getStringExtra(EXTRA_ADDRESS)
            setOnClickListener(ClickDispatchListener(this@FeedActivity, 14))
        }
        val backButton = ImageButton(this).apply {
            contentDescription = getString(android.R.string.cancel)
            setOnClickListener(MultiActionClickListener(this@FeedActivity, 7))
        }
        setContentView(
            LinearLayout(this).apply {
                addView(backButton)
                addView(addressView)
            },
        )
    }

    companion object {
        const val EXTRA_ADDRESS = "address"
    }
}
