package com.daldelia.quickdelivery.ui.screens.gifting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The message sent with a gift; its close button dismisses it.
 */
class GiftingMessageBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(ctx).apply { text = arguments?.getString(ARG_TITLE) })
            addView(
                Button(ctx).apply {
                    setText(android.R.string.cancel)
                    setOnClickListener(PrintSettingsClickDispatcher(this@GiftingMessageBottomSheet, 15))
                },
            )
        }
    }

    companion object {
        const val ARG_TITLE = "title"
    }
}
