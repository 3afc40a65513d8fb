/*
 * Shows the tracking page as a bottom sheet whose view is a frame holding one hidden Lottie view.
 * Values posted to animationLD reach an observer tied to the view's lifecycle. The view references
 * are dropped when the view is destroyed, and any dismissal of the sheet is reported to
 * communicator, which is built with the fragment itself.
 */
package com.zomato.crystal.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.application.zomato.activities.recentRestaurants.ViewCallbackAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl

/**
 * The order tracking page shown as a sheet; its parts reach the page's view model through [communicator].
 */
class CrystalBottomSheetFragmentV2 : BottomSheetDialogFragment() {

    var crystalViewModel: CrystalFragmentV2VMImpl? = null

    /**
     * Created along with the fragment, so it lasts as long as the fragment, not its view.
     */
    val communicator: CrystalCommunicator = ViewCallbackAdapter(this, 10)

    /** The sheet's banner animation, the url it plays, and [animationLD] that sets it. */
    var lottieView: LottieAnimationView? = null
    var currentAnimationUrl: String? = null
    val animationLD = MutableLiveData<AnimationData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            // Starts hidden and is kept in lottieView, so the animation can be set after the view
            // is built.
            addView(LottieAnimationView(inflater.context).apply { visibility = View.GONE }.also { lottieView = it })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle owner, so updates stop at onDestroyView and the latest
        // value is delivered again to the next view.
        animationLD.observe(viewLifecycleOwner, DispatchingObserver(this, 14))
    }

    override fun onDestroyView() {
        // Dropped so the destroyed view is not held; the url goes with it.
        lottieView = null
        currentAnimationUrl = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the dialog is gone, whether it was swiped away, cancelled or closed in code.
        communicator.onSheetHidden()
    }
}
