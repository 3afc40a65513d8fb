/*
 * Shows the user's name on a pull-to-refresh page. Each time the view is created, it fetches the
 * logged-in user's profile and watches the repository's LiveData. Every result that is not loading
 * ends the refresh through onProfileLoaded, and refreshingLiveData drives the spinner.
 */
package com.application.zomato.user.profile.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.G
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.user.profile.viewModel.ProfileViewModel

/**
 * The user's profile page. Pulling it down fetches the profile again.
 */
class ProfileFragment : Fragment() {

    var viewModel: ProfileViewModel? = null

    /** Set once the user has pulled the page to refresh. */
    var isRefreshTriggered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A plain object, not an AndroidX ViewModel, so a new one and a new repository come with
        // each fragment instance.
        viewModel = ProfileViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeRefreshLayout(inflater.context).apply {
            addView(TextView(inflater.context))
            setOnRefreshListener(G(this@ProfileFragment, 0))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = view as SwipeRefreshLayout
        val model = viewModel ?: return
        model.refreshingLiveData.observe(viewLifecycleOwner) { layout.isRefreshing = it }
        // The name changes only when a result has data, so an error without data leaves the old
        // name showing.
        model.repository.profileLiveData.observe(viewLifecycleOwner) { result ->
            result.data?.let { (layout.getChildAt(0) as TextView).text = it.name }
            // Both success and error end the refresh. Loading leaves the spinner as it is.
            if (!result.isLoading) model.onProfileLoaded()
        }
        // Null asks for the logged-in user's profile, so the id check in the repository is
        // skipped.
        model.repository.fetchProfile(null)
    }
}
