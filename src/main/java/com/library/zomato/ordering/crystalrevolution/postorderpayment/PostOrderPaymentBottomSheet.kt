package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet where the user pays for an order after placing it; after a failed payment its button
 * retries, and its close button closes it.
 */
class PostOrderPaymentBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun retryPayment()
        fun onPostOrderPaymentClosed()
    }

    var listener: Listener? = null
    var isRetryClicked = false
    var paymentCompleted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(ctx).apply { text = arguments?.getString(ARG_MESSAGE) })
            addView(
                Button(ctx).apply {
                    setText(R.string.zpay_retry_payment)
                    setOnClickListener(MultiActionClickListener(this@PostOrderPaymentBottomSheet, 15))
                },
            )
            addView(
                Button(ctx).apply {
                    setText(android.R.string.cancel)
                    setOnClickListener(PrintSettingsClickDispatcher(this@PostOrderPaymentBottomSheet, 19))
                },
            )
        }
    }

    companion object {
        const val ARG_MESSAGE = "message"
    }
}
