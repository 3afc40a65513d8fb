/*
 * Builds the gifting screen in code: a button described as cancel, the recipient's name from
 * EXTRA_RECIPIENT, and a container that holds the GiftingFragment where the message is written.
 * The button's tap goes to a listener built from this activity and a number.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher

/**
 * Sends the order as a gift: a close button over the recipient named in the intent, and the gift's message page.
 */
class GiftingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(
                    ImageButton(this@GiftingActivity).apply {
                        contentDescription = getString(android.R.string.cancel)
                        setOnClickListener(PrintSettingsClickDispatcher(this@GiftingActivity, 14))
                    },
                )
                // If the intent has no EXTRA_RECIPIENT, the text is null and shows empty.
                addView(TextView(this@GiftingActivity).apply { text = intent.getStringExtra(EXTRA_RECIPIENT) })
                addView(FrameLayout(this@GiftingActivity).apply { id = R.id.gifting_container })
            },
        )
        // Skipped on recreation, because the fragment manager restores the earlier fragment by
        // itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.gifting_container, GiftingFragment()).commit()
        }
    }

    companion object {
        const val EXTRA_RECIPIENT = "recipient"
    }
}
