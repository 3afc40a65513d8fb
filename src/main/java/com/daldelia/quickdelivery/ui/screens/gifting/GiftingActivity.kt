package com.daldelia.quickdelivery.ui.screens.gifting

import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher

/**
 * Sends the order as a gift: a close button over the recipient named in the intent.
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
                addView(TextView(this@GiftingActivity).apply { text = intent.getStringExtra(EXTRA_RECIPIENT) })
            },
        )
    }

    companion object {
        const val EXTRA_RECIPIENT = "recipient"
    }
}
