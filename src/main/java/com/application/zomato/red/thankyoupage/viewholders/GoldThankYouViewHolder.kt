/*
 * Builds one vertical block of a title, a subtitle and a button in code, without a layout file,
 * and fills it from GoldThankYouContentRenderer.Data. create makes the three views, adds them to
 * the root, and passes those same instances to the constructor, so the fields point at the
 * children of itemView. bind sets every view on each call. Clicks go to a ClickActionListener
 * built with the bound data and this holder.
 */
package com.application.zomato.red.thankyoupage.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.ClickActionListener
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer

/**
 * One content block of the gold thank-you page. Its button opens the deeplink through [listener].
 */
class GoldThankYouViewHolder(
    itemView: View,
    private val titleView: TextView,
    private val subtitleView: TextView,
    private val button: Button,
    val listener: Listener?,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Callback that receives a deeplink string. It is nullable on the holder.
     */
    interface Listener {
        fun openDeeplink(deeplink: String)
    }

    fun bind(data: GoldThankYouContentRenderer.Data) {
        val model = data.goldThankYouModel
        titleView.text = model.title
        subtitleView.text = model.subtitle
        val actionButton = model.actionButton
        // With no action button the button is GONE and takes no space. Its text is still set, to
        // null in that case.
        button.visibility = if (actionButton == null) View.GONE else View.VISIBLE
        button.text = actionButton?.text
        // A new listener is set on every bind, so a recycled holder's button acts on the current
        // data, not on the item it showed before.
        button.setOnClickListener(ClickActionListener(4, data, this))
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: Listener?): GoldThankYouViewHolder {
            val context = parent.context
            // The textSize setter takes scaled pixels, so this is 20sp.
            val title = TextView(context).apply { textSize = 20f }
            val subtitle = TextView(context)
            val button = Button(context)
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // The root is added straight to the RecyclerView, so it needs
                // RecyclerView.LayoutParams: full width, height of its content.
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                )
                addView(title)
                addView(subtitle)
                addView(button)
            }
            return GoldThankYouViewHolder(root, title, subtitle, button, listener)
        }
    }
}
