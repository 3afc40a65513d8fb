/*
 * Shows a single tappable title inside a FrameLayout. A tap posts a PhotoClickEventData holding a
 * copy of selectedPhotos to photoClickLD. For as long as the view lives, photoClickLD is observed
 * through a CallbackObserver with code 24.
 */
package com.library.zomato.ordering.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.application.zomato.brandreferral.view.CallbackObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetViewModel
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.reviewsFeed.feedback.data.PhotoClickEventData
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The rating form sheet; a tap on its photo row opens the photo picker.
 */
class RatingFormBottomSheet : BottomSheetDialogFragment() {

    val selectedPhotos = ArrayList<String>()
    val photoClickLD = MutableLiveData<PhotoClickEventData>()

    var viewModel: GenericFormBottomSheetViewModel? = null
    private var contentContainer: FrameLayout? = null

    /** The view that holds the sheet's content. */
    fun getContentContainer(): ViewGroup = contentContainer!!

    /**
     * The container is set here, so getContentContainer throws until onCreateView has run, because
     * it dereferences contentContainer with !!.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { contentContainer = it }.apply {
            addView(ZTextView(inflater.context).apply {
                text = arguments?.getString("title")
                // Copies the list so that later changes to selectedPhotos do not alter an event
                // already posted.
                setOnClickListener { photoClickLD.value = PhotoClickEventData(ArrayList(selectedPhotos)) }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(photoClickLD, viewLifecycleOwner, CallbackObserver(this, 24))
    }
}
