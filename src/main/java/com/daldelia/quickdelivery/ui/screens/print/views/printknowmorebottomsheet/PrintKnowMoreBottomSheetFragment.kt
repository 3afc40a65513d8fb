/*
 * Shows a bottom sheet with the title passed under ARG_TITLE and one cancel-labelled button, whose
 * clicks go to a MultiActionClickListener built from this fragment.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Explains the print service; its button dismisses it.
 */
class PrintKnowMoreBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            // With no arguments or no title, the text view stays empty.
            addView(TextView(ctx).apply { text = arguments?.getString(ARG_TITLE) })
            addView(
                Button(ctx).apply {
                    setText(android.R.string.cancel)
                    setOnClickListener(MultiActionClickListener(this@PrintKnowMoreBottomSheetFragment, 10))
                },
            )
        }
    }

    companion object {
        const val ARG_TITLE = "title"
    }
}
