/*
 * Reads its init model from the arguments, creates its view model lazily and observes refreshLD
 * while the view lives. playVoteAnimation puts a full-size container over the page's root once,
 * makes it swallow touches, sets isAnimating and posts a delayed runnable. onDestroyView drops the
 * container reference, so the next view gets its own container.
 */
package com.library.zomato.ordering.zomatoAwards

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import com.library.zomato.ordering.zomatoAwards.data.VoteRestaurantAnimationActionData
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.commons.events.EventWrapper
import com.zomato.lifecycle.LifecycleObserverUtils

/** A restaurant's awards page; refresh events that arrive on [refreshLD] load it again. */
class ZomatoAwardsResPageFragment : Fragment() {
    val rootView: View?
        get() = view

    var initModel: ZomatoAwardsInitModel? = null
    /**
     * Created on first access only; it is typed as ViewModel, so callers must cast it to
     * ZomatoAwardsResPageViewModel.
     */
    val viewModelLazy: Lazy<ViewModel> = lazy { ViewModelProvider(this)[ZomatoAwardsResPageViewModel::class.java] }
    val refreshLD = MutableLiveData<EventWrapper<*>>()

    /** The overlay the vote animation plays in; it takes every touch while shown. */
    var animationContainer: View? = null
    var animator: Animator? = null
    var isAnimating = false

    /** Plays the vote animation for its duration, then runs its finish action. */
    fun playVoteAnimation(data: VoteRestaurantAnimationActionData) {
        // Nothing plays unless the fragment's view exists and is a ViewGroup.
        val root = view as? ViewGroup ?: return
        // The container is created and added on the first call only; later calls reuse it.
        val container = animationContainer ?: FrameLayout(root.context).also {
            root.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            animationContainer = it
        }
        container.visibility = View.VISIBLE
        // Returning true consumes every touch, so the page underneath can't be tapped while the
        // animation shows.
        container.setOnTouchListener { _, _ -> true }
        isAnimating = true
        // A null duration falls back to 1500 ms; the runnable runs on the main thread once that
        // time has passed.
        container.postDelayed(SwitchActionRunnable(19, this, data), data.duration ?: DEFAULT_VOTE_ANIMATION_MS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike ZomatoAwardsFragment, the arguments are read again on every onCreate; a missing
        // argument gives an empty model.
        initModel = arguments?.getSerializable("init_model") as? ZomatoAwardsInitModel ?: ZomatoAwardsInitModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(refreshLD, viewLifecycleOwner, CallbackObserver(this, 29))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The old container belonged to the destroyed view, so a recreated view builds a new one.
        animationContainer = null
    }

    companion object {
        const val DEFAULT_VOTE_ANIMATION_MS = 1500L
    }
}
