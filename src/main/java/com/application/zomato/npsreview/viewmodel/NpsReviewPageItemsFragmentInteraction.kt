package com.application.zomato.npsreview.viewmodel

import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/**
 * What the NPS tags page asks of its host: the picked tags by type, submitting, skipping and closing.
 */
interface NpsReviewPageItemsFragmentInteraction {
    fun submitTagSelections(hashMap: HashMap<String, ArrayList<ReviewTagItemData>>)
    fun clearTagSelections()
    fun onSubmit()
    fun handleBackPress(): Boolean
    fun showTagItems(tags: ArrayList<*>, show: Boolean)
    fun onSkip()
    fun onDismiss()
    fun showTryAgainToast()
    fun onRetry()
}
