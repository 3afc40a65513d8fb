/*
 * Wraps the page's server model in Data and hands view creation and binding to
 * GoldThankYouViewHolder, passing its listener into every holder it creates. The models are mapped
 * by Gson and every field is nullable with a null default, so a key missing from the response
 * leaves that field null.
 */
package com.application.zomato.red.thankyoupage.renderers

import android.view.ViewGroup
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouViewHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Draws the content of the gold thank-you page: its title, subtitle and action button.
 */
class GoldThankYouContentRenderer(private val listener: GoldThankYouViewHolder.Listener?) {

    /**
     * The single value GoldThankYouViewHolder.bind reads from.
     */
    data class Data(val goldThankYouModel: GoldThankYouModel)

    data class GoldThankYouModel(
        @SerializedName("title") @Expose val title: String? = null,
        @SerializedName("subtitle") @Expose val subtitle: String? = null,
        @SerializedName("action_button") @Expose val actionButton: ActionButton? = null,
    ) : Serializable

    /**
     * Extends BaseTrackingData. In the holder only its presence and text decide how the button is
     * drawn.
     */
    data class ActionButton(
        @SerializedName("text") @Expose val text: String? = null,
        @SerializedName("deeplink") @Expose val deeplink: String? = null,
    ) : BaseTrackingData()

    fun createViewHolder(parent: ViewGroup): GoldThankYouViewHolder = GoldThankYouViewHolder.create(parent, listener)

    /**
     * Forwards to the holder. The holder resets text, visibility and click listener on every call,
     * so rebinding a recycled holder replaces what it showed before.
     */
    fun bindView(data: Data, viewHolder: GoldThankYouViewHolder) {
        viewHolder.bind(data)
    }
}
