/*
 * Lists an order's detail rows as plain text views, one for each item. The view model is created
 * lazily through a supplier built from this fragment. The view observes the view model's itemsLD
 * before asking it to fetch.
 */
package com.daldelia.quickdelivery.ui.screens.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Supplier
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.calvizo.calvizoCommonsKit.base.gms.DispatchingCallback
import com.daldelia.quickdelivery.ui.screens.orderdetails.OrderDetailsViewModel

/**
 * The details of an order, row by row.
 */
class OrderDetailsFragment : Fragment() {

    /**
     * The supplier is asked only when the provider holds no view model for this fragment yet.
     */
    val viewModel by lazy {
        val supplier: Supplier<Any?> = DispatchingCallback(this, VIEW_MODEL)
        ViewModelProvider(this, viewModelFactory { initializer { supplier.get() as OrderDetailsViewModel } })[OrderDetailsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Each emission clears the list and rebuilds it, so rows never pile up across updates.
        viewModel.itemsLD.observe(viewLifecycleOwner) { items ->
            list.removeAllViews()
            items.forEach { list.addView(TextView(inflater.context).apply { text = it.toString() }) }
        }
        // The value is set at once, but the observer receives it only after the view lifecycle
        // reaches started.
        viewModel.fetchData()
        return list
    }

    companion object {
        private const val VIEW_MODEL = 25
    }
}
