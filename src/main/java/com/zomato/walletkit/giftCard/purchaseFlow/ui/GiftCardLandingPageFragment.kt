/*
 * Shows one button built from the ZButtonFontWithBadgeCountData in ARG_BUTTON. Its label is the
 * data's icon code, and with data present its clicks go to a SnippetClickListener given this
 * fragment.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener

/**
 * The gift cards' landing page; its header button (from the arguments) runs its action.
 */
class GiftCardLandingPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val buttonData = arguments?.getSerializable(ARG_BUTTON) as? ZButtonFontWithBadgeCountData
        return Button(inflater.context).apply {
            // Without the argument the button has no text and no click listener.
            text = buttonData?.iconData?.code
            buttonData?.let { setOnClickListener(SnippetClickListener(20, this@GiftCardLandingPageFragment, it)) }
        }
    }

    companion object {
        const val ARG_BUTTON = "button"
    }
}
