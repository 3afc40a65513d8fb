package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Suggests buying more of a product: a message and a close button.
 */
class ProductBuyMoreBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(ctx).apply { text = arguments?.getString(ARG_MESSAGE) })
            addView(
                Button(ctx).apply {
                    setText(android.R.string.cancel)
                    setOnClickListener(ClickDispatchListener(this@ProductBuyMoreBottomSheet, 16))
                },
            )
        }
    }

    companion object {
        const val ARG_MESSAGE = "message"
    }
}
