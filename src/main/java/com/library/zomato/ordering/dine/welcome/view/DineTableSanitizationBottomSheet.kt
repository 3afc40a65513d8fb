package com.library.zomato.ordering.dine.welcome.view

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
 * Asks the diner to confirm that the table was sanitised; the answer goes to [listener].
 */
class DineTableSanitizationBottomSheet : BottomSheetDialogFragment() {

    fun interface Listener {
        fun onSanitizationConfirmed()
    }

    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(ctx).apply { text = arguments?.getString(ARG_TITLE) })
            addView(
                Button(ctx).apply {
                    setText(android.R.string.ok)
                    setOnClickListener(PrintSettingsClickDispatcher(this@DineTableSanitizationBottomSheet, 26))
                },
            )
        }
    }

    companion object {
        const val ARG_TITLE = "title"
    }
}
