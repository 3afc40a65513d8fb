/*
 * Builds the sheet's view in code: a scroll view holding a vertical column with the instructions
 * text above a checkbox. It keeps that checkbox so isInstructionsChecked can read or set its
 * state. Once the view exists, it posts a task to the view and observes instructionsCheckedLD for
 * as long as the view lives.
 */
package com.library.zomato.ordering.crystalrevolution.view

import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.lifecycle.LifecycleObserverUtils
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
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(ZTextView(context).apply { text = arguments?.getString("instructions") })
                addView(CheckBox(context).also { instructionsCheckBox = it })
            })
        }
    }

    /**
     * Null until onCreateView runs, so before then isInstructionsChecked reads false and setting
     * it does nothing.
     */
    private var instructionsCheckBox: CheckBox? = null
    val instructionsCheckedLD = MutableLiveData<Boolean?>()

    /** Whether the user ticked the instructions as read. */
    var isInstructionsChecked: Boolean
        get() = instructionsCheckBox?.isChecked == true
        set(value) {
            instructionsCheckBox?.isChecked = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(SwitchTaskRunnable(22, this, view))
        // Tied to viewLifecycleOwner rather than to the fragment, so the observer is removed when
        // the sheet's view is destroyed and is added again if the view is recreated.
        LifecycleObserverUtils.observe(instructionsCheckedLD, viewLifecycleOwner, CallbackObserver(this, 12))
    }
}
