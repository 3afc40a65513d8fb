/*
 * Stacks the ARG_SUMMARY text above one button built from the ButtonData in ARG_BUTTON. Its clicks
 * go to a v3type34 SnippetClickListener given this fragment and that data.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener

/** The gift card order's summary; its button runs its action and is tracked. */
class GiftCardOrderSummaryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        @Suppress("DEPRECATION")
        val buttonData = arguments?.getSerializable(ARG_BUTTON) as? ButtonData
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = arguments?.getString(ARG_SUMMARY) })
            addView(Button(context).apply {
                text = buttonData?.text
                // Without ARG_BUTTON the let yields null, so the button shows with no text and no
                // click listener.
                setOnClickListener(buttonData?.let { SnippetClickListener(27, this@GiftCardOrderSummaryFragment, it) })
            })
        }
    }

    companion object {
        const val ARG_SUMMARY = "summary"
        const val ARG_BUTTON = "button"
    }
}
