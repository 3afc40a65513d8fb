/*
 * Builds the feed screen in code. A header row holds a back button and the delivery address, and a
 * container below it takes the remaining height and holds the feed fragment. Both header views
 * hand their taps to listeners built from this activity and a number. The address comes from
 * EXTRA_ADDRESS in the starting intent.
 */
package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener

/**
 * The quick-delivery feed. Its header shows the delivery address; a tap on it opens the address
 * selection. The feed itself is a [FeedFragment] under it.
 */
class FeedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val addressView = TextView(this).apply {
            // If the intent has no EXTRA_ADDRESS, the text is null and shows empty.
            text = intent?.getStringExtra(EXTRA_ADDRESS)
            setOnClickListener(ClickDispatchListener(this@FeedActivity, 14))
        }
        val backButton = ImageButton(this).apply {
            contentDescription = getString(android.R.string.cancel)
            setOnClickListener(MultiActionClickListener(this@FeedActivity, 7))
        }
        setContentView(
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(LinearLayout(context).apply {
                    addView(backButton)
                    addView(addressView)
                })
                // A height of 0 with weight 1 makes the container fill whatever height the header
                // row leaves.
                addView(FrameLayout(context).apply { id = R.id.feed_container }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            },
        )
        // After recreation the fragment manager restores the earlier FeedFragment, so adding one
        // here again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.feed_container, FeedFragment()).commit()
        }
    }

    companion object {
        const val EXTRA_ADDRESS = "address"
    }
}
