package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A dine-in sheet with a title and one button; a tap on the button goes to [interaction] and
 * closes the sheet.
 */
class DineBottomSheet : BottomSheetDialogFragment() {

    data class DineBottomSheetData(
        val title: TextData? = null,
        val button: ButtonData? = null,
    ) : Serializable

    fun interface Interaction {
        fun onButtonClicked(data: DineBottomSheetData?)
    }

    var interaction: Interaction? = null

    @Suppress("DEPRECATION")
    val sheetData: DineBottomSheetData?
        get() = arguments?.getSerializable(ARG_DATA) as? DineBottomSheetData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(ctx).apply { text = sheetData?.title?.text })
            addView(
                Button(ctx).apply {
                    text = sheetData?.button?.text
                    setOnClickListener(MultiActionClickListener(this@DineBottomSheet, 18))
                },
            )
        }
    }

    companion object {
        const val ARG_DATA = "data"
    }
}
