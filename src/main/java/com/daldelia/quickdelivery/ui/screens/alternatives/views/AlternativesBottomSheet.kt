package com.daldelia.quickdelivery.ui.screens.alternatives.views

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
 * Suggests products in place of one that is out of stock; its close button dismisses it.
 */
class AlternativesBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(ctx).apply { text = arguments?.getString(ARG_TITLE) })
            addView(
                Button(ctx).apply {
                    setText(android.R.string.cancel)
                    setOnClickListener(PrintSettingsClickDispatcher(this@AlternativesBottomSheet, 13))
                },
            )
        }
    }

    companion object {
        const val ARG_TITLE = "title"
    }
}
