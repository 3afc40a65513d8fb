package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.user.notifications.ViewCallbackAdapter
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener

/** The top of the order tracking page; a tapped action of its snippets ([actionItemListener]) is run by the page. */
class CrystalTopFragmentV2 : Fragment() {

    @JvmField
    var viewModel: CrystalViewModel? = null

    val actionItemListener: ActionItemListener = ViewCallbackAdapter(this, ACTION_VARIANT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[CrystalViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.actionLD?.observe(viewLifecycleOwner) { ActionItemResolver.resolve(it, activity) }
    }

    companion object {
        private const val ACTION_VARIANT = 3
    }
}
