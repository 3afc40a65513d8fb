/*
 * Renders PromoVoucherSnippetData as a vertical stack of five TextViews built in code, with no
 * layout file. Every tap becomes an ActionItemData that carries only a type and goes to
 * PromoFlowViewModel.resolveAction with the card's code, and the view model finds the card again
 * by that code. Tapping the code line copies it, tapping the card toggles its details, and tapping
 * apply tries to apply it.
 */
package com.library.zomato.ordering.newpromos.view.viewrender

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.newpromos.viewmodel.PromoFlowViewModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoVoucherSnippetData

/**
 * Draws the promo page's voucher cards: code, offer and terms, a details line shown when the card
 * is expanded, and apply. Taps go to [viewModel] as the card's actions.
 */
class PromoVoucherSnippetVR(private val viewModel: PromoFlowViewModel) :
    BaseViewRenderer<PromoVoucherSnippetData, PromoVoucherSnippetVR.Holder>(PromoVoucherSnippetData::class.java) {

    class Holder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        val code = line(view, R.id.promo_voucher_code)
        /**
         * The title and subtitle lines get no id, so only this holder can reach them.
         */
        val title = line(view, View.NO_ID)
        val subtitle = line(view, View.NO_ID)
        val details = line(view, R.id.promo_voucher_details)
        val apply = line(view, R.id.promo_voucher_apply)

        /**
         * Lines are added to the parent in the order the fields are declared, which gives the
         * on-screen order.
         */
        private fun line(parent: LinearLayout, id: Int) = TextView(parent.context).also {
            it.id = id
            parent.addView(it)
        }
    }

    override fun createViewHolder(parent: ViewGroup) = Holder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun bindView(item: PromoVoucherSnippetData, holder: Holder) {
        val voucher = item.voucher
        val code = voucher?.voucherCode
        holder.code.text = code
        holder.title.text = voucher?.title
        holder.subtitle.text = voucher?.subtitle
        // Details show, in order of preference, the error set after a failed apply, then the
        // voucher's own error, then the formatted saving. If all three are null, the line is
        // blank.
        holder.details.text = item.errorText ?: voucher?.error
            ?: voucher?.discount?.let { ResourceUtils.getFormattedString(R.string.promo_voucher_saving, it) }
        // isExpanded is set by markVoucherError after a failed apply, so the error appears without
        // an extra tap.
        holder.details.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        holder.apply.text = ResourceUtils.getString(R.string.apply)
        // A voucher with an error gets a dimmed apply line, but the line still takes taps.
        holder.apply.alpha = if (voucher?.error == null) 1f else 0.4f
        holder.code.setOnClickListener { onAction(PromoFlowViewModel.TYPE_COPY_CODE, code) }
        holder.itemView.setOnClickListener { onAction(PromoFlowViewModel.TYPE_TOGGLE_DETAILS, code) }
        holder.apply.setOnClickListener { onAction(PromoFlowViewModel.TYPE_APPLY_VOUCHER, code) }
    }

    /**
     * The source is always null here.
     */
    private fun onAction(type: String, code: String?) = viewModel.resolveAction(null, ActionItemData(type), code)
}
