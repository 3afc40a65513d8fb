/*
 * Shows one ImageView driven by the state kept in the arguments under KEY_STATE.
 * HCRewardState1Data shows its image and HCRewardState2Data its animated image, each with a click
 * listener built from that state. Any other value clears the listener. setState can be called
 * again while the view exists, and handleClickAction passes an action to ActionItemResolver with
 * the host activity.
 */
package com.zomato.gamification.handcricket.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.crystal.view.snippets.viewholder.SnippetButtonHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.UiUtils
import java.io.Serializable

/**
 * The hand cricket rewards page: the reward's image before it is opened ([HCRewardState1Data]) or after
 * ([HCRewardState2Data]); a tap on it runs its action.
 */
class HCRewardsFragment : Fragment() {

    companion object {
        const val KEY_STATE = "state"

        /**
         * The state is kept in the arguments so that onCreateView can read it again after the
         * fragment is recreated.
         */
        fun newInstance(state: Serializable) = HCRewardsFragment().apply { arguments = bundleOf(KEY_STATE to state) }
    }

    var imageView: ImageView? = null
    var initModel: HCRewardsViewModel.InitModel? = null
    var viewModel: HCRewardsViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val image = ImageView(inflater.context)
        imageView = image
        setState(arguments?.getSerializable(KEY_STATE))
        return image
    }

    fun setState(state: Any?) {
        // Before onCreateView and after onDestroyView there is no image, so the call does nothing.
        val image = imageView ?: return
        // For an unknown or null state, the image already set is kept and only the click listener
        // is removed.
        when (state) {
            is HCRewardState1Data -> {
                UiUtils.setImageData(image, state.image)
                image.setOnClickListener(SnippetButtonHelper(13, this, state))
            }
            is HCRewardState2Data -> {
                UiUtils.setImageData(image, state.animatedImage)
                image.setOnClickListener(SnippetButtonHelper(14, this, state))
            }
            else -> image.setOnClickListener(null)
        }
    }

    fun handleClickAction(action: ActionItemData?) = ActionItemResolver.resolve(action, activity)

    override fun onDestroyView() {
        // Drops the view so that a later setState does nothing.
        imageView = null
        super.onDestroyView()
    }
}
