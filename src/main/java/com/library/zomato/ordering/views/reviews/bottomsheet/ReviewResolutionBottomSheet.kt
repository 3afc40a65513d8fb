/*
 * Builds a title from the "title" argument and a loader button in code. Once the view exists, it
 * observes bottomButtonLD through a CallbackObserver tied to the view's lifecycle.
 */
package com.library.zomato.ordering.views.reviews.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.application.zomato.brandreferral.view.CallbackObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The sheet that offers a resolution for a review; its bottom button follows [bottomButtonLD].
 */
class ReviewResolutionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Lives as long as the fragment, so a value set before the view exists reaches the observer
     * when it attaches. Observation ends with each view and starts again with the next one.
     */
    val bottomButtonLD = MutableLiveData<ButtonData?>()
    /**
     * lateinit: getBottomButton throws if it is called before onCreateView has run.
     */
    private lateinit var bottomButton: ZButtonWithLoader

    fun getBottomButton(): View = bottomButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        bottomButton = ZButtonWithLoader(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).apply { text = arguments?.getString("title") })
            addView(bottomButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(bottomButtonLD, viewLifecycleOwner, CallbackObserver(this, 27))
    }
}
