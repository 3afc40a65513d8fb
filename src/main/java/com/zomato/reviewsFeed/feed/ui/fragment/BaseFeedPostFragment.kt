package com.zomato.reviewsFeed.feed.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.review.ActionObserver
import com.zomato.ui.lib.data.action.NextPageActionSheetData

/**
 * A feed post with its comments; its actions open in sheets of its own.
 */
open class BaseFeedPostFragment : BaseFeedFragment() {
    val actionSheetLD = MutableLiveData<NextPageActionSheetData>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionSheetLD.observe(viewLifecycleOwner, ActionObserver(this, 20))
    }
}
