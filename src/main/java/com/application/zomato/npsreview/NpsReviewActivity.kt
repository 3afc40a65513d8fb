/*
 * Hosts the NPS tags fragment in a frame with a generated id and implements the page's interaction
 * interface by passing each call on to NpsReviewViewModel. The view model comes from
 * ViewModelProvider on this activity, so it survives recreation and is the same instance the
 * fragment gets through requireActivity(). The selections set here are what a later submit sends.
 * Back and skip both end in the view model's skip, and retry reloads the page.
 */
package com.application.zomato.npsreview

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.DispatchRunnable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.databinding.ActivityNpsReviewBinding
import com.application.zomato.databinding.ActivityNpsReviewBindingImpl
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.npsreview.viewmodel.NpsReviewPageItemsFragmentInteraction
import com.application.zomato.npsreview.viewmodel.NpsReviewViewModel
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/**
 * The NPS review page: hosts the tags page and hands what it reports to [NpsReviewViewModel].
 */
class NpsReviewActivity : AppCompatActivity(), NpsReviewPageItemsFragmentInteraction {

    lateinit var viewModel: NpsReviewViewModel
    lateinit var binding: ActivityNpsReviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[NpsReviewViewModel::class.java]
        setContentView(FrameLayout(this).apply { id = View.generateViewId() }.also { content ->
            binding = ActivityNpsReviewBindingImpl(null, content)
            if (savedInstanceState == null) {
                // The fragment is added only on a fresh start, because after recreation the
                // fragment manager restores it and a second add would stack another copy.
                // commitNow attaches it before onCreate goes on.
                supportFragmentManager.beginTransaction().add(content.id, NpsReviewPageItemsFragment()).commitNow()
            }
        })
        // The page is shown once its first frame is laid out.
        binding.contentView.visibility = View.INVISIBLE
        binding.contentView.post(DispatchRunnable(this, 22))
    }

    override fun submitTagSelections(hashMap: HashMap<String, ArrayList<ReviewTagItemData>>) {
        viewModel.selections = hashMap
    }

    override fun clearTagSelections() {
        // With an empty map, a later submit sends an empty tags string.
        viewModel.selections = emptyMap()
    }

    override fun onSubmit() = viewModel.submit()

    /** Leaving the page counts as skipping the review. */
    override fun handleBackPress(): Boolean {
        // Returning true tells the back callback that the press was handled, so the default back
        // action does not also run.
        viewModel.skip()
        return true
    }

    override fun showTagItems(tags: ArrayList<*>, show: Boolean) {
        // The tags stay hidden when the list is empty, even if show is true.
        viewModel.tagsVisibleLiveData.value = show && tags.isNotEmpty()
    }

    override fun onSkip() = viewModel.skip()

    override fun onDismiss() = finish()

    override fun showTryAgainToast() {
        Toast.makeText(this, R.string.error_try_again, Toast.LENGTH_SHORT).show()
    }

    /**
     * load keeps the page data it already has while it fetches, so the page is not blanked during
     * a retry.
     */
    override fun onRetry() = viewModel.load()
}
