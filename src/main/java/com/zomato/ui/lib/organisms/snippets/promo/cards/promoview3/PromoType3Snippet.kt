package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener
import java.io.Serializable

/** The "know more" row of a promo, and the terms it expands to. */
data class PromoAccordianData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("expanded_text") val expandedText: TextData? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null,
) : BaseTrackingData()

data class PromoType3TopContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("accordian_data") val accordianData: PromoAccordianData? = null,
) : Serializable

data class PromoType3SnippetData(
    @Expose @SerializedName("top_container") val topContainer: PromoType3TopContainer? = null,
) : BaseTrackingData() {
    /** Set while the snippet is bound again after a change of its own. */
    var rebinded: Boolean? = null
}

/**
 * A promo card whose "know more" row expands its terms; [knowMoreListener] is told of each tap and
 * binds the card again with the new state.
 */
class PromoType3Snippet(context: Context) : LinearLayout(context) {

    interface KnowMoreListener {
        fun onKnowMoreClicked(data: PromoType3SnippetData?, trackingData: BaseTrackingData?)
    }

    var knowMoreListener: KnowMoreListener? = null
    var data: PromoType3SnippetData? = null
        private set

    val titleView = ZTextView(context)
    val knowMoreView = ZTextView(context)
    val expandedView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(knowMoreView)
        addView(expandedView)
        knowMoreView.setOnClickListener(SnippetClickListener(this, 6))
    }

    fun setData(data: PromoType3SnippetData?) {
        this.data = data
        val accordian = data?.topContainer?.accordianData
        UiUtils.setTextData(titleView, data?.topContainer?.title)
        UiUtils.setTextData(knowMoreView, accordian?.title)
        UiUtils.setTextData(expandedView, accordian?.expandedText)
        expandedView.visibility = if (accordian?.isExpanded == true) View.VISIBLE else View.GONE
    }
}
