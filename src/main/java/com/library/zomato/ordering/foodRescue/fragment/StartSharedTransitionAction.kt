/*
 * Plays the entry transition of the food rescue sheet when invoked. It loads the Lottie
 * composition into the top view and offsets that view so it starts at the screen position stored
 * in the sheet's init model. One AnimatorSet then runs every 500 ms animator together: the view
 * glides back to its layout place while scaling up, the window dim fades in, and the data
 * container and overlay image slide up from below. The set is stored on the sheet so
 * playExitAnimation can cancel it, and listeners reveal each view only when its animator starts.
 */
package com.library.zomato.ordering.foodRescue.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieComposition
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarController
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.utils.ViewUtils2

class StartSharedTransitionAction(
    private val sheet: ZomatoFoodRescueBottomSheet,
    private val lottieComposition: LottieComposition?
) : Function1<RecyclerView, Unit> {

    override fun invoke(it: RecyclerView) {
        sheet.topLottie?.apply {
            // With no composition the top view is hidden instead. Otherwise it stays paused until
            // the first translation animator's start listener resumes it, using the view model's
            // repeat count (-1 when absent) and the progress carried in the init model.
            lottieComposition?.let {
                setComposition(it)
                pauseAnimation()
                val repeatCount =
                    sheet.viewModel.getTopLottieImageLD().value?.animationData?.repeatCount ?: -1
                setRepeatCount(repeatCount)
                setProgress(sheet.initModel?.viewData?.animationProgress ?: 0.0f)
            } ?: ViewUtils2.hideView(this)
        }

        // Cancels any earlier set on the sheet so two sets never drive the same views at once.
        sheet.animatorSet?.cancel()
        sheet.topLottie?.setProgress(sheet.initModel?.viewData?.animationProgress ?: 0.0f)

        // Screen position of the top view at its laid-out place, used as the origin for the
        // offsets below.
        val firstFragmentLocation = IntArray(2)
        sheet.topLottie?.getLocationOnScreen(firstFragmentLocation)

        // Vertical start offset despite the name. For example, viewData.y 400 and an on-screen top
        // of 1200 give -800, so the view starts 800 px higher and animates back to 0. A null
        // coordinate gives 0, which means no vertical movement.
        val animX =
            sheet.initModel?.viewData?.y?.minus(firstFragmentLocation[1])
                ?: 0.0f
        sheet.topLottie?.setTranslationY(animX)
        // Horizontal counterpart, computed the same way and animated back to 0 by
        // translationXAnimator.
        val animStartX = sheet.initModel?.viewData?.x?.minus(firstFragmentLocation[0]) ?: 0.0f
        sheet.topLottie?.setTranslationX(animStartX)
        // When the view is null an empty AnimatorSet is used, so playTogether always receives
        // non-null animators; the same pattern repeats below.
        val translationXAnimator =
            sheet.topLottie?.let {
                ObjectAnimator.ofFloat(it, View.TRANSLATION_X, animStartX, 0f).apply {
                    duration = 500L
                    interpolator = AnimatorUtil.DEFAULT_INTERPOLATOR
                }
            } ?: AnimatorSet()
        // Moves the window dim from 0 to 0.8, starting from the zero dim that onViewCreated sets.
        // playExitAnimation runs the reverse.
        val animationDimAmount = DimAmountUpdateListener(sheet, 1)
        val dimAmountAnimator =
            ValueAnimator.ofFloat(0.0f, 0.8f).apply {
                duration = 500
                addUpdateListener(animationDimAmount)
            }

        val secondAnimatorSetAnim1 =
            sheet.topLottie?.let {
                AnimatorUtil.getTranslationYAnimator(
                    it,
                    500L,
                    AnimatorUtil.DEFAULT_INTERPOLATOR,
                    animX,
                    0f
                )
            } ?: AnimatorSet()

        // At start the top view becomes visible, its Lottie resumes, and the host's bottom bar is
        // hidden. The exit animation's end listener shows the bar again.
        secondAnimatorSetAnim1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                sheet.topLottie?.visibility = View.VISIBLE
                sheet.topLottie?.resumeAnimation()
                (sheet.activity as? BottomNavigationBarController)?.setBottomBarVisibility(
                    View.INVISIBLE,
                    false
                )
            }

            override fun onAnimationEnd(p0: Animator) {}
            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })

        // Scales the top view from 1.0 to 1.4; the exit animation scales it from 1.4 back to 1.0.
        val secondAnimatorSetAnim2 =
            sheet.topLottie?.let {
                AnimatorUtil.getScaleAnimator(
                    it,
                    500L,
                    1.0f,
                    1.4f
                )
            } ?: AnimatorSet()
        // Slides the container up from one full measured height below its place. If the view is
        // not yet measured, the start offset is 0.
        val secondAnimatorSetAnim3 =
            sheet.dataContainer?.let {
                AnimatorUtil.getTranslationYAnimator(
                    it,
                    500L,
                    AnimatorUtil.DEFAULT_INTERPOLATOR,
                    it.measuredHeight.toFloat(),
                    0.0f
                )
            } ?: AnimatorSet()
        val secondAnimatorSetAnim4 =
            sheet.overlayImage?.let {
                AnimatorUtil.getTranslationYAnimator(
                    it,
                    500L,
                    AnimatorUtil.DEFAULT_INTERPOLATOR,
                    it.measuredHeight.toFloat(),
                    0.0f
                )
            } ?: AnimatorSet()

        // These listeners make the container and overlay visible only once their slide begins, so
        // neither flashes at its final place first.
        secondAnimatorSetAnim3.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                sheet.dataContainer?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animator) {}
            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })

        secondAnimatorSetAnim4.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                sheet.overlayImage?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animator) {}
            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })

        // A fresh set replaces the cancelled one and stays on the sheet for the next cancel.
        sheet.animatorSet = AnimatorSet()
        sheet.animatorSet?.playTogether(
            dimAmountAnimator,
            secondAnimatorSetAnim1,
            secondAnimatorSetAnim2,
            secondAnimatorSetAnim3,
            secondAnimatorSetAnim4,
            translationXAnimator
        )
        sheet.animatorSet?.start()
    }
}
