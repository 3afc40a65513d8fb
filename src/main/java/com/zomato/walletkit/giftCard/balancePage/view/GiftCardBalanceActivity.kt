/*
 * Shows a single button built from the ButtonData in the EXTRA_BUTTON extra, which newIntent puts
 * there. The button takes the data's text. When data is present, its clicks go to a
 * SnippetClickListener given this activity and the data.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener

/**
 * The gift card balance page; its button (from the intent) runs its action.
 */
class GiftCardBalanceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val buttonData = intent.getSerializableExtra(EXTRA_BUTTON) as? ButtonData
        val button = Button(this)
        button.text = buttonData?.text
        buttonData?.let { button.setOnClickListener(SnippetClickListener(18, this, it)) }
        setContentView(button)
    }

    companion object {
        const val EXTRA_BUTTON = "button"

        @JvmStatic
        fun newIntent(context: Context, button: ButtonData?): Intent =
            Intent(context, GiftCardBalanceActivity::class.java).putExtra(EXTRA_BUTTON, button)
    }
}
