/*
 * Lays out a padded vertical column of title, subtitle and rating star view, and binds them from
 * the snippet data. The title and subtitle are wrapped through ZTextData.create with different
 * first arguments. The rating view is hidden when the rating has no value. setData also stores the
 * data for later reads and sets an ImageTextClickListener on the whole snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingStarView
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener
import java.io.Serializable

data class V2ImageTextSnippetDataType58(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("subtitle") val subtitle: TextData? = null,
    @SerializedName("rating") val rating: RatingData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData(), Serializable

/**
 * A title, a subtitle and a star rating (shown when the data has one); a tap goes to [listener].
 */
class ZV2ImageTextSnippetType58(context: Context) : LinearLayout(context) {

    /**
     * The host implements this and sets it on listener; the snippet does not call it directly.
     */
    interface Listener {
        fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?)
    }

    var listener: Listener? = null

    var data: V2ImageTextSnippetDataType58? = null
        private set

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    val ratingView = RatingStarView(context)

    init {
        orientation = VERTICAL
        // One spacing dimension, converted to whole pixels, pads all four sides.
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        addView(title)
        addView(subtitle)
        addView(ratingView)
    }

    fun setData(data: V2ImageTextSnippetDataType58?) {
        this.data = data
        // The title and subtitle go through the same factory with different first arguments; null
        // text data is passed on as it is.
        UiUtils.setTextData(title, ZTextData.create(34, data?.title))
        UiUtils.setTextData(subtitle, ZTextData.create(22, data?.subtitle))
        // Visibility depends on rating.value, not on rating. A rating object whose value is null
        // still hides the view.
        ratingView.visibility = if (data?.rating?.value != null) View.VISIBLE else View.GONE
        // The rating data is passed even when the view is GONE, so the view's state follows the
        // latest bind.
        ratingView.setRatingData(data?.rating)
        // A fresh listener is set on every bind, built with this view.
        setOnClickListener(ImageTextClickListener(this, 15))
    }
}
