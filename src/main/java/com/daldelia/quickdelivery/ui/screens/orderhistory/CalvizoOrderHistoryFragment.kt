/*
 * Lists past orders as text rows and shows a retry button while the view model reports an error.
 * The view model is made lazily through a supplier built from this fragment. The view observes its
 * rows and its error flag, then asks it to load.
 */
package com.daldelia.quickdelivery.ui.screens.orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Supplier
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.application.zomato.zfe.ZfeCallbackAdapter

/**
 * The user's past quick-delivery orders; when they cannot be loaded, a retry button loads them again.
 */
class CalvizoOrderHistoryFragment : Fragment() {

    /**
     * A lazy holder: the repository is built only on the first read of its value.
     */
    val repositoryLazy = lazy { OrderHistoryRepository() }

    private val viewModel by lazy {
        val supplier: Supplier<Any?> = ZfeCallbackAdapter(this, VIEW_MODEL)
        ViewModelProvider(this, viewModelFactory { initializer { supplier.get() as OrderHistoryViewModel } })[OrderHistoryViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val list = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        val retry = Button(ctx).apply {
            setText(android.R.string.ok)
            // Forwards the tap to the view model's own retry listener.
            setOnClickListener { viewModel.retryClickListener.onClick(it) }
        }
        // Each emission removes the earlier rows and adds one text view for each order.
        viewModel.rvItemsLD.observe(viewLifecycleOwner) { orders ->
            list.removeAllViews()
            orders.forEach { list.addView(TextView(ctx).apply { text = it.toString() }) }
        }
        // True shows the button; false uses GONE, so the button also takes up no space.
        viewModel.errorLD.observe(viewLifecycleOwner) { retry.visibility = if (it) View.VISIBLE else View.GONE }
        // Called after both observers exist; they receive values once the view lifecycle reaches
        // started.
        viewModel.loadData()
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(list)
            addView(retry)
        }
    }

    companion object {
        private const val VIEW_MODEL = 27
    }
}
