/*
 * Routes the NPS review page fragment's interaction callbacks to its host activity when that
 * activity implements the same interface, and handles the tag views and toast itself. Tag
 * selections are rebuilt from the child views of the fragment's reviewTagsHolder before they are
 * passed up. Clearing resets the tag items held by each ReviewTagsView's view model and does not
 * notify the activity. When the activity does not implement the interface, the forwarding calls do
 * nothing and handleBackPress reports false.
 */
package com.application.zomato.npsreview.view

import android.text.TextUtils
import android.widget.Toast

import androidx.core.view.forEach

import com.application.zomato.R
import com.application.zomato.npsreview.viewmodel.NpsReviewPageItemsFragmentInteraction
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.view.ReviewTagsGridView
import com.zomato.library.mediakit.reviews.writereview.view.ReviewTagsSelectionView
import com.zomato.zdatakit.utils.Utils

class FragmentInteractionDelegate(val fragment: NpsReviewPageItemsFragment): NpsReviewPageItemsFragmentInteraction {
    /**
     * The hashMap argument is not read; the map sent upward is built fresh from whichever
     * ReviewTagsSelectionView and ReviewTagsGridView children are present, each keyed by its type.
     * If two children share a type, the later child's tags replace the earlier one's.
     */
    override fun submitTagSelections(hashMap: HashMap<String, ArrayList<ReviewTagItemData>>) {
        (fragment.activity as? NpsReviewPageItemsFragmentInteraction)?.also {
            val selections = HashMap<String, ArrayList<ReviewTagItemData>>()
            val childCount = fragment.binding.reviewTagsHolder.childCount
            for (i in 0 until childCount) {
                val childAt = fragment.binding.reviewTagsHolder.getChildAt(i)
                if (childAt is ReviewTagsSelectionView) {
                    val type = childAt.type
                    val selectedTags = childAt.selectedTags
                    // Tag views without a type are left out of the map. Children of any other view
                    // type are skipped.
                    if (!TextUtils.isEmpty(type)) {
                        selections[type] = selectedTags
                    }
                } else if (childAt is ReviewTagsGridView) {
                    val type = childAt.type
                    val selectedTags = childAt.selectedTags
                    if (!TextUtils.isEmpty(type)) {
                        selections[type] = selectedTags
                    }
                }
            }
            it.submitTagSelections(selections)
        }
    }

    /**
     * Only ReviewTagsView children that have a non-null view model are reset. Every tag item is
     * deselected and its bindings are refreshed.
     */
    override fun clearTagSelections() {
        fragment.binding.reviewTagsHolder.forEach {
            if (it is ReviewTagsView) {
                it.viewModel?.let { tagsViewModel ->
                    tagsViewModel.tagItems.forEach { item ->
                        item.selected = false
                        // Data binding field ids of the selection state
                        item.notifyPropertyChanged(517)
                        item.notifyPropertyChanged(20)
                    }
                }
            }
        }
    }

    override fun onSubmit() {
        if (fragment.activity is NpsReviewPageItemsFragmentInteraction) {
            (fragment.activity as NpsReviewPageItemsFragmentInteraction).onSubmit()
        }
    }

    /**
     * Returns false when the host activity cannot take the call, so the back press is not reported
     * as handled.
     */
    override fun handleBackPress(): Boolean {
        if (fragment.activity is NpsReviewPageItemsFragmentInteraction) {
            return (fragment.activity as NpsReviewPageItemsFragmentInteraction).handleBackPress()
        }
        return false
    }

    override fun showTagItems(tags: ArrayList<*>, show: Boolean) {
        if (fragment.activity is NpsReviewPageItemsFragmentInteraction) {
            (fragment.activity as NpsReviewPageItemsFragmentInteraction).showTagItems(tags, show)
        }
    }

    override fun onSkip() {
        if (fragment.activity is NpsReviewPageItemsFragmentInteraction) {
            (fragment.activity as NpsReviewPageItemsFragmentInteraction).onSkip()
        }
    }

    /**
     * The as? cast makes this a no-op for other activities, just like the is-checks in the methods
     * above.
     */
    override fun onDismiss() {
        (fragment.activity as? NpsReviewPageItemsFragmentInteraction)?.onDismiss()
    }

    /**
     * The toast is shown only while Utils.isActivityInvalid reports the activity as usable.
     */
    override fun showTryAgainToast() {
        if (!Utils.isActivityInvalid(fragment.activity)) {
            Toast.makeText(fragment.activity, R.string.error_try_again, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRetry() {
        (fragment.activity as? NpsReviewPageItemsFragmentInteraction)?.onRetry()
    }
}
