package com.library.zomato.ordering.crystalrevolution.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.application.zomato.routers.SwitchTaskRunnable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Sheet that shows the instructions given in the "instructions" argument; it takes at most 80% of
 * the screen height and scrolls beyond that.
 */
class InstructionsBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return NestedScrollView(context).apply {
            addView(ZTextView(context).apply { text = arguments?.getString("instructions") })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(SwitchTaskRunnable(22, this, view))
    }
}
