/*
 * A tag grid that passes its section type and tags to the grid as soon as a view model is
 * assigned.
 */
package com.application.zomato.npsreview.view

import android.content.Context
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.view.ReviewTagsGridView

/**
 * The NPS page's grid of the tags of its [viewModel].
 */
class ReviewTagsView(context: Context) : ReviewTagsGridView(context) {

    class TagsViewModel(val type: String?, val tagItems: List<ReviewTagItemData>)

    var viewModel: TagsViewModel? = null
        set(value) {
            field = value
            // A null model passes a null type and an empty list.
            setTags(value?.type, value?.tagItems.orEmpty())
        }
}
