package com.library.zomato.ordering.postordercart.view

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/** The page after an order is placed; [fullPageConfettiView] celebrates it. */
class POCFragment : Fragment() {
    lateinit var fullPageConfettiView: ZLottieAnimationView
}
