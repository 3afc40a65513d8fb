/*
 * Shows one line of a review writer's data as a tap target. newInstance puts the data in the
 * arguments, and onCreateView reads it back to build the view. onViewCreated ties a
 * fragment-scoped view model to the navigator, so each action posted to it is handled while the
 * view lives.
 */
package com.zomato.reviewsFeed.reviewv2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitInitialiser
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewAboutData
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A review's page: the row about its writer ([ARG_ABOUT]); a tap on it runs its action.
 */
class ReviewDisplayFragment : Fragment() {

    /** The actions the page is asked to run, in order. */
    class ReviewDisplayFragmentViewModel : ViewModel() {
        val actionLiveData = MutableLiveData<ActionItemData?>()
    }

    companion object {
        const val ARG_ABOUT = "about"

        @JvmStatic
        fun newInstance(about: ReviewAboutData) = ReviewDisplayFragment().apply {
            // putSerializable needs ReviewAboutData to be Serializable; the arguments survive the
            // fragment being recreated.
            arguments = Bundle().apply { putSerializable(ARG_ABOUT, about) }
        }
    }

    var viewModel: ReviewDisplayFragmentViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing or mismatched argument gives null here, so the text is empty and no click
        // listener is set.
        val about = arguments?.getSerializable(ARG_ABOUT) as? ReviewAboutData
        return TextView(inflater.context).apply {
            text = about?.title?.text
            if (about != null) setOnClickListener(ReviewFeedClickListener(2, this@ReviewDisplayFragment, about))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so actions are handled only while the view exists.
        // With no activity attached, an action is dropped.
        viewModel = ViewModelProvider(this)[ReviewDisplayFragmentViewModel::class.java].also { vm ->
            vm.actionLiveData.observe(viewLifecycleOwner) { action ->
                activity?.let { RestaurantKitInitialiser.navigator.handleAction(it, action, null) }
            }
        }
    }
}
