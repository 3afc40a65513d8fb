/*
 * Lists the widgetized page's items as text rows, rebuilt on each itemsLD change. It loads them
 * again through fetchData on each new view and whenever the cart is reset.
 */
package com.daldelia.quickdelivery.ui.screens.widgetizedlayout.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.daldelia.quickdelivery.base.cart.ResetCartInteraction
import com.daldelia.quickdelivery.ui.screens.widgetizedlayout.WidgetizedLayoutViewModel
import com.google.android.exoplayer2.source.rtsp.k_2

/**
 * A quick-delivery page built of widgets, listed in order; it loads them again when the cart was emptied.
 */
class WidgetizedLayoutFragment : Fragment(), ResetCartInteraction {

    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer {
                // Runs only when this fragment's ViewModelStore has no WidgetizedLayoutViewModel
                // yet. What get() returns must be one, or the cast throws.
                k_2(this@WidgetizedLayoutFragment, 0).get() as WidgetizedLayoutViewModel
            }
        })[WidgetizedLayoutViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        viewModel.itemsLD.observe(viewLifecycleOwner) { items ->
            list.removeAllViews()
            items.forEach { list.addView(TextView(inflater.context).apply { text = it.toString() }) }
        }
        viewModel.fetchData()
        return list
    }

    override fun onCartReset() {
        // This also builds the view model if nothing has built it yet. With no view alive, the new
        // value waits in itemsLD for the next view's observer.
        viewModel.fetchData()
    }
}
