/*
 * Hosts a shimmer placeholder and a hidden NitroOverlay in one frame, each driven by a LiveData
 * that callers set. The observers are registered in onViewCreated against the view lifecycle, so a
 * value set before the view exists is delivered once it is shown, and none reaches a destroyed
 * view. Button actions are resolved against the host activity.
 */
package com.library.zomato.ordering.orderscheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.atomiclib.molecules.ShimmerView
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Lets the user pick when an order is delivered; its buttons run their actions.
 */
class OrderScheduleSelectorFragment : Fragment() {

    /** What the selector opens with. */
    class InitModel : Serializable

    /** Told the time the user picks. */
    interface SelectorListener

    lateinit var shimmerView: ShimmerView
    /**
     * Nullable: holds whether the shimmer should show; its observer is registered with the view
     * lifecycle in onViewCreated.
     */
    val shimmerVisibilityLD = MutableLiveData<Boolean?>()

    /** The overlay over the selector (loader, error); [overlayLD] sets it. */
    lateinit var parentOverlay: NitroOverlay
    val overlayLD = MutableLiveData<NitroOverlayData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Built here, before onViewCreated registers the observers, so both lateinit views are set
        // when updates arrive; it starts hidden.
        parentOverlay = NitroOverlay(inflater.context).apply { visibility = View.GONE }
        return FrameLayout(inflater.context).apply {
            addView(ShimmerView(inflater.context).also { shimmerView = it })
            // Added after the shimmer, so the overlay draws on top of it.
            addView(parentOverlay)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(shimmerVisibilityLD, viewLifecycleOwner, CallbackObserver(this, 21))
        overlayLD.observe(viewLifecycleOwner, DispatchingObserver(this, 3))
    }

    fun handleButtonAction(button: ButtonData?) {
        // A null button passes a null action on, and activity is null once the fragment is
        // detached.
        ActionItemResolver.resolve(button?.clickAction, activity)
    }
}
