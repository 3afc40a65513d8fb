/*
 * Shows a bottom sheet with a title, one text row per item in its view model's list, and a button
 * labelled cancel. The view model is built lazily through a supplier made from this sheet, and its
 * rows are requested right after observation begins. The button's tap goes to a listener built
 * from this sheet and a number. The gift is read from the arguments under ARG_GIFTING_DATA.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Supplier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.application.zomato.zfe.ZfeCallbackAdapter
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The message sent with a gift; its close button dismisses it.
 */
class GiftingMessageBottomSheet : BottomSheetDialogFragment() {

    /**
     * Created with the gifting interaction source when the sheet is constructed.
     */
    val snippetInteractionProvider = CalvizoSnippetInteractionProvider(CalvizoInteractionSources.GIFTING)

    /**
     * Null when there are no arguments or the stored value is not a GiftingData.
     */
    @Suppress("DEPRECATION")
    val giftingData: GiftingData? get() = arguments?.getSerializable(ARG_GIFTING_DATA) as? GiftingData

    val viewModel by lazy {
        // The supplier is asked only inside the initializer, which runs when the provider holds no
        // view model for this sheet yet.
        val supplier: Supplier<Any?> = ZfeCallbackAdapter(this, VIEW_MODEL)
        ViewModelProvider(this, viewModelFactory { initializer { supplier.get() as GiftingMessageViewModel } })[GiftingMessageViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(ctx).apply { text = arguments?.getString(ARG_TITLE) })
            // Each item is shown as the text of its toString.
            viewModel.rvItemsLD.observe(viewLifecycleOwner) { lines -> lines.forEach { addView(TextView(ctx).apply { text = it.toString() }) } }
            // Called after the observer is registered; LiveData still delivers the latest rows
            // once the view lifecycle reaches started.
            viewModel.loadData()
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
        /**
         * Uses the same string as GiftingFragment.GIFTING_DATA_KEY, so one bundle key serves both
         * screens.
         */
        const val ARG_GIFTING_DATA = "gifting_data_key"
        private const val VIEW_MODEL = 26
    }
}
