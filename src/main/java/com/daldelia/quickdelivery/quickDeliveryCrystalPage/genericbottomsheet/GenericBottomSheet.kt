/*
 * A bottom sheet built in code, with no layout, that shows the title and message passed as
 * fragment arguments above an OK button.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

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
 * A sheet on the order-tracking page with a title, a message and a close button.
 */
class GenericBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            // With no arguments or no title, the text is simply empty.
            addView(TextView(ctx).apply { text = arguments?.getString(ARG_TITLE) })
            addView(TextView(ctx).apply { text = arguments?.getString(ARG_MESSAGE) })
            addView(
                Button(ctx).apply {
                    setText(android.R.string.ok)
                    // The click goes to a ClickDispatchListener holding this sheet.
                    setOnClickListener(ClickDispatchListener(this@GenericBottomSheet, 12))
                },
            )
        }
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_MESSAGE = "message"
    }
}
