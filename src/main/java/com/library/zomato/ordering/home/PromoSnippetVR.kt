/*
 * Renders a PromoSnippetData as a list row: createViewHolder inflates the row and finds its views
 * once, and bindView fills them on every bind and hides each text or image that is empty. A tap
 * passes the click action to the SnippetInteractionProvider, but only while the lifecycle owner is
 * at least started.
 */
package com.library.zomato.ordering.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Draws a PromoSnippetData; taps go to the interaction provider while the owner is started.
 */
class PromoSnippetVR(
    private val interactionProvider: SnippetInteractionProvider,
    private val lifecycleOwner: LifecycleOwner
) : BaseViewRenderer<PromoSnippetData, PromoSnippetVR.ViewHolder>(PromoSnippetData::class.java) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.promo_snippet_image)
        val title: TextView = itemView.findViewById(R.id.promo_snippet_title)
        val subtitle: TextView = itemView.findViewById(R.id.promo_snippet_subtitle)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_promo_snippet, parent, false))
    }

    override fun bindView(item: PromoSnippetData, holder: ViewHolder) {
        holder.image.visibility = if (item.image?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.image.loadImage(item.image)
        holder.title.text = item.title?.text
        holder.title.visibility = if (item.title?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.subtitle.text = item.subtitle?.text
        holder.subtitle.visibility = if (item.subtitle?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Set on every bind so a recycled row runs the action of the item it now shows.
        holder.itemView.setOnClickListener { view ->
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Only the action and the tapped view are given; the other inputs are null.
                interactionProvider.handleClickActionEvent(item.clickAction, null, null, null, null, view)
            }
        }
    }
}
