/*
 * Builds a dialog with a message taken from its arguments and a button labelled with the platform
 * OK string, and dims the screen behind it.
 */
package com.zomato.android.zcommons.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener

/**
 * A message ([ARG_MESSAGE]) over a dimmed screen; its close button dismisses it.
 */
class ZBlurDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The dialog already exists by onCreateView. When the fragment is embedded and has no
        // dialog, dimming is skipped.
        dialog?.window?.setDimAmount(DIM_AMOUNT)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = arguments?.getString(ARG_MESSAGE) })
            addView(TextView(context).apply {
                text = context.getString(android.R.string.ok)
                setOnClickListener(CartClickListener(this@ZBlurDialogFragment, 28))
            })
        }
    }

    companion object {
        const val ARG_MESSAGE = "message"
        /**
         * A value of 0 leaves the screen undimmed and 1 turns it black, so 0.8 darkens it heavily.
         */
        private const val DIM_AMOUNT = 0.8f
    }
}
