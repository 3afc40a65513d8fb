/*
 * Renders an offer as a vertical LinearLayout made in code, with a title over a subtitle. bindView
 * sets both texts and makes the row clickable only when the offer carries a click action. That
 * action then goes to the Interaction.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartOfferData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Draws a [CartOfferData], its subtitle in at most [subtitleMaxLines] lines; a tap goes to [interaction].
 */
class CartOfferVR(private val interaction: Interaction?, private val subtitleMaxLines: Int) :
    BaseViewRenderer<CartOfferData, CartOfferVR.ViewHolder>(CartOfferData::class.java) {

    /**
     * Gets the offer's action; the renderer calls it only with a non-null action.
     */
    interface Interaction {
        fun onOfferClicked(action: ActionItemData?)
    }

    /**
     * The root is kept as a field because bindView sets the click listener on the whole row.
     */
    class ViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val title = ZTextView(root.context)
        val subtitle = ZTextView(root.context)

        init {
            root.orientation = LinearLayout.VERTICAL
            val padding = root.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            root.setPadding(padding, padding, padding, padding)
            root.addView(title)
            root.addView(subtitle)
        }
    }

    /**
     * Each row spans the list's width and wraps its height.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val root = LinearLayout(parent.context)
        root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return ViewHolder(root)
    }

    override fun bindView(item: CartOfferData, holder: ViewHolder) {
        UiUtils.setTextData(holder.title, ZTextData.create(34, item.title))
        // The line limit applies to the subtitle only; the title has none set here.
        UiUtils.setTextData(holder.subtitle, ZTextData.create(22, item.subtitle, maxLines = subtitleMaxLines))
        // With no clickAction this passes null, which clears any listener left from the row's
        // previous item.
        holder.root.setOnClickListener(item.clickAction?.let { action -> View.OnClickListener { interaction?.onOfferClicked(action) } })
    }
}
