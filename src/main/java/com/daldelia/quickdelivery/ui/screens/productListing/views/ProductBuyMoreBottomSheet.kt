/*
 * Builds the sheet's layout in code from its arguments: a message read from ARG_MESSAGE, then a
 * button for the CompoundButtonDataTypeProductBuyMore under ARG_BUTTON when one is there, then a
 * cancel button. Callers fill the arguments bundle with these keys before the view is created;
 * nothing is inflated from XML.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Suggests buying more of a product: a message and a close button.
 */
class ProductBuyMoreBottomSheet : BottomSheetDialogFragment() {

    /** The button that adds more of the product; a tap runs its action and closes the sheet. */
    @Suppress("DEPRECATION")
    val buttonData: CompoundButtonDataTypeProductBuyMore?
        get() = arguments?.getSerializable(ARG_BUTTON) as? CompoundButtonDataTypeProductBuyMore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            // A missing message gives a TextView with no text rather than an error.
            addView(TextView(ctx).apply { text = arguments?.getString(ARG_MESSAGE) })
            // The cast is as?, so a missing ARG_BUTTON or a value of another type leaves only the
            // message and the cancel button.
            buttonData?.let { data ->
                addView(
                    Button(ctx).apply {
                        // A null titleData or text leaves the button without a label.
                        text = data.titleData?.text
                        setOnClickListener(MultiActionClickListener(this@ProductBuyMoreBottomSheet, 12))
                    },
                )
            }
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
        const val ARG_BUTTON = "button"
    }
}
