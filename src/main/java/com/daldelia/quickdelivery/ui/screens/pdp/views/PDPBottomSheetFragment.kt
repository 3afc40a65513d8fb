/*
 * Shows a product sheet with the title, a live quantity, a "+" button and a cancel-labelled
 * button. The PdpViewModel comes from a ViewModelProvider whose factory casts the value supplied
 * by a ZfeCallbackAdapter. The view model reads the title and product id from this fragment's
 * bundle, under ARG_TITLE and ARG_PRODUCT_ID.
 */
package com.daldelia.quickdelivery.ui.screens.pdp.views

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
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.daldelia.quickdelivery.ui.screens.pdp.PdpViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A product's details sheet; its close button dismisses it.
 */
class PDPBottomSheetFragment : BottomSheetDialogFragment() {

    val interactionProvider = CalvizoSnippetInteractionProvider(CalvizoInteractionSources.PDP)

    /**
     * The factory runs only when this fragment has no stored PdpViewModel yet; after a
     * configuration change the kept one is returned and the supplier is not asked again.
     */
    val viewModel by lazy {
        val supplier: Supplier<Any?> = ZfeCallbackAdapter(this, VIEW_MODEL)
        ViewModelProvider(this, viewModelFactory { initializer { supplier.get() as PdpViewModel } })[PdpViewModel::class.java]
    }

    fun getPdpData(): Bundle? = arguments

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(ctx).apply { text = viewModel.title })
            val quantity = TextView(ctx)
            // Tied to the view's lifecycle, so updates stop when the view is destroyed; the
            // current count is delivered as soon as the view starts, without waiting for a tap.
            viewModel.quantityLD.observe(viewLifecycleOwner) { quantity.text = it.toString() }
            addView(quantity)
            // Each tap sets quantityLD synchronously, so the observer above redraws the count at
            // once.
            addView(Button(ctx).apply { text = "+"; setOnClickListener { viewModel.addToCart() } })
            addView(
                Button(ctx).apply {
                    setText(android.R.string.cancel)
                    setOnClickListener(MultiActionClickListener(this@PDPBottomSheetFragment, 8))
                },
            )
        }
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_PRODUCT_ID = "product_id"
        private const val VIEW_MODEL = 24
    }
}
