/*
 * Handles a Lottie result, with mode choosing the target's type and what to do with the result.
 * Some modes apply a loaded composition to an animation view or store it in a field. Others treat
 * the call as a failure and hide the animation view. Because the result is cast differently in
 * each mode, the mode must match whether the listener is registered for success or for failure.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.commons.logging.CrashLogger
import com.zomato.dining.dining360.view.Dining360Activity
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType12
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.savings.type2.ZSavingSnippetType2
import com.zomato.walletkit.OpenCelebrationsFlowFragment

class ResultCallback(
    val target: Any?,
    val mode: Int
) : LottieListener<Any?> {
    override fun onResult(result: Any?) {
        // Even modes after 0 mostly load compositions; failure modes hide the animation view
        when (mode) {
            // Hides the savings animation view; the result itself is not used.
            0 -> {
                (target as SavingsViewHolder).animationView.visibility = View.GONE
            }
            1 -> {
                (target as FullPageAnimationActivity).lottieAnimationView?.setComposition(result as LottieComposition)
            }
            // Hides the animation container and logs the result, which in this mode must be a
            // Throwable.
            2 -> {
                (target as Dining360Activity).animationContainer?.visibility = View.GONE
                CrashLogger.logException(result as Throwable)
            }
            3 -> {
                (target as VSearchBar).lottieAnimationView.setComposition(result as LottieComposition)
            }
            4 -> {
                (target as ZHeaderSnippetType12).lottieAnimationView?.setComposition(result as LottieComposition)
            }
            // The composition is stored on the snippet rather than set directly on a view.
            5 -> {
                (target as InteractiveSnippetType1).lottieComposition = result as LottieComposition
            }
            6 -> {
                (target as ZSavingSnippetType2).animationView.visibility = View.GONE
            }
            else -> {
                val fragment = target as OpenCelebrationsFlowFragment
                val composition = result as LottieComposition?
                if (composition != null) {
                    fragment.lottieComposition = composition
                }
            }
        }
    }
}
