package com.zomato.library.mediakit.reviews.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zomato.zdatakit.restaurantModals.Review
import com.application.zomato.R
import com.zomato.crystal.view.snippets.viewholder.SnippetButtonHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.zdatakit.interfaces.ZPhotoLikeListener

/**
 * A review's text in a list of reviews; its rating is clickable.
 */
class ReviewTextSnippetForList(context: Context) : LinearLayout(context) {

    var clickable: View.OnClickListener? = null
    var originalReview: Review? = null

    /** The like glyph; a tap toggles it and tells [likeListener]. */
    val likeIconView: ZIconFontTextView? = ZIconFontTextView(context).apply { setText(R.string.thumb_up_empty) }
    var likeListener: ZPhotoLikeListener? = null
        set(value) {
            field = value
            likeIconView?.setOnClickListener(SnippetButtonHelper(23, this, value))
        }

    init {
        addView(likeIconView)
    }
}
