package com.library.zomato.ordering.postordercart.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.jumbo2.ActionRunnable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/** The page after an order is placed; [fullPageConfettiView] celebrates it. */
class POCFragment : Fragment() {
    lateinit var fullPageConfettiView: ZLottieAnimationView

    lateinit var recyclerView: RecyclerView

    lateinit var footerContainer: View

    /** Pads the list by the footer's height once the footer is measured. */
    fun onFooterLaidOut() {
        footerContainer.post(ActionRunnable(this, 12))
    }
}
