/*
 * A bottom sheet with a title, one button per alternative and a cancel button. Its view model is
 * created from a supplier and given a helper that points at this sheet. The alternatives come from
 * the fragment arguments, are copied into the repository, and reach the buttons through rvItemsLD
 * after loadData.
 */
package com.daldelia.quickdelivery.ui.screens.alternatives.views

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
import com.daldelia.quickdelivery.ui.screens.alternatives.AlternativesViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Suggests products in place of one that is out of stock; its close button dismisses it.
 */
class AlternativesBottomSheet : BottomSheetDialogFragment() {

    val snippetInteractionProvider = CalvizoSnippetInteractionProvider(CalvizoInteractionSources.ALTERNATIVES)

    /**
     * Created on first access, which is in onCreateView.
     */
    val viewModel by lazy {
        val supplier: Supplier<Any?> = ZfeCallbackAdapter(this, VIEW_MODEL)
        // The initializer runs only when the sheet's store holds no model yet. A recreated sheet
        // reuses the existing one, and also points its helper at the sheet now showing, so
        // onAlternativeChosen dismisses that sheet.
        ViewModelProvider(this, viewModelFactory { initializer { supplier.get() as AlternativesViewModel } })[AlternativesViewModel::class.java]
            .also { it.helper = AlternativesBottomSheetViewModelHelper(this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(ctx).apply { text = arguments?.getString(ARG_TITLE) })
            // Set before loadData, since loadItems reads repository.alternatives; with no
            // arguments, the list is empty and no alternative buttons are added.
            viewModel.repository.alternatives = arguments?.getStringArrayList(ARG_ALTERNATIVES).orEmpty()
            viewModel.rvItemsLD.observe(viewLifecycleOwner) { items ->
                items.forEach { item ->
                    addView(Button(ctx).apply { text = item.toString(); setOnClickListener { viewModel.onAlternativeChosen() } })
                }
            }
            viewModel.loadData()
            addView(
                Button(ctx).apply {
                    setText(android.R.string.cancel)
                    // The click goes to a PrintSettingsClickDispatcher holding this sheet.
                    setOnClickListener(PrintSettingsClickDispatcher(this@AlternativesBottomSheet, 13))
                },
            )
        }
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_ALTERNATIVES = "alternatives"
        private const val VIEW_MODEL = 25
    }
}
