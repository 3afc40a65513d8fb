package com.zomato.crystal.v3.views

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * A Lottie animation has loaded; [kind] selects what runs against [target] with [data].
 */
class LottieLoadListener(val target: Any?, val data: AnimationData?, val kind: Int) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition?) {
        when (kind) {
            1 -> {
                val sheet = target as CrystalBottomSheetFragmentV2
                // A url that changed while loading is not played.
                if (data?.url != sheet.currentAnimationUrl) return
                sheet.lottieView?.let {
                    it.visibility = View.VISIBLE
                    it.repeatCount = data?.repeatCount ?: 0
                    it.playAnimation()
                }
            }
        }
    }
}
