/*
 * Builds each cart line in code, with no layout file, as one horizontal LinearLayout holding a
 * text column, a − / quantity / + stepper and an amount. createViewHolder makes a full-width root,
 * and the ViewHolder's init fills it. bindView sets the texts and wires the stepper taps to the
 * Interaction with the bound quantity plus or minus one.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuCartItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Draws a [MenuCartItemData] row; its stepper's taps ask [interaction] for one more or one less.
 */
class MenuCartItemVR(private val interaction: Interaction?) :
    BaseViewRenderer<MenuCartItemData, MenuCartItemVR.ViewHolder>(MenuCartItemData::class.java) {

    /**
     * Receives the quantity the row asks for. The row does not change its own count; it only shows
     * the new one when it is bound again.
     */
    interface Interaction {
        fun onQuantityChanged(data: MenuCartItemData, quantity: Int)
    }

    /**
     * All child views are created here rather than inflated, and ids are set on the ones code may
     * need to find.
     */
    class ViewHolder(root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val title = ZTextView(root.context).apply { id = R.id.o2_item_title }
        val subtitle = ZTextView(root.context)
        val remove = stepperButton(root, "−", R.id.o2_item_remove)
        val quantity = ZTextView(root.context).apply { id = R.id.o2_item_quantity; gravity = Gravity.CENTER }
        val add = stepperButton(root, "+", R.id.o2_item_add)
        val amount = ZTextView(root.context).apply { id = R.id.o2_item_amount; gravity = Gravity.END }
        /**
         * Holds remove, quantity and add, so bindView can hide all three at once.
         */
        val stepper = LinearLayout(root.context)

        init {
            val padding = root.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            root.setPadding(padding, padding, padding, padding)
            root.gravity = Gravity.CENTER_VERTICAL
            // The text column has width 0 and weight 1, so it takes whatever width the stepper and
            // amount leave.
            root.addView(LinearLayout(root.context).apply {
                orientation = LinearLayout.VERTICAL
                addView(title)
                addView(subtitle)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            stepper.addView(remove)
            // The quantity cell has a fixed width of twice the base spacing, so the stepper's
            // width does not change as the count's digits change.
            stepper.addView(quantity, LinearLayout.LayoutParams(padding * 2, ViewGroup.LayoutParams.WRAP_CONTENT))
            stepper.addView(add)
            root.addView(stepper)
            // The amount has a fixed width of four times the base spacing, and gravity END aligns
            // it to the right.
            root.addView(amount, LinearLayout.LayoutParams(padding * 4, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        /**
         * Makes a plain TextView symbol with mini spacing on every side, which gives the
         * one-character button a larger touch area.
         */
        private fun stepperButton(root: LinearLayout, symbol: String, viewId: Int) = TextView(root.context).apply {
            id = viewId
            text = symbol
            gravity = Gravity.CENTER
            val padding = root.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * RecyclerView layout params make the row span the list's width and wrap its height.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val root = LinearLayout(parent.context)
        root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return ViewHolder(root)
    }

    override fun bindView(item: MenuCartItemData, holder: ViewHolder) {
        UiUtils.setTextData(holder.title, ZTextData.create(34, item.title))
        UiUtils.setTextData(holder.subtitle, ZTextData.create(22, item.subtitle))
        UiUtils.setTextData(holder.amount, ZTextData.create(24, item.amount))
        val quantity = item.quantity
        // A null quantity hides the whole stepper. The click listeners below are still set, but
        // they do nothing in that case.
        holder.stepper.visibility = if (quantity == null) View.GONE else View.VISIBLE
        holder.quantity.text = quantity?.toString()
        // Each listener captures the quantity read at bind time. With quantity 2, + reports 3 and
        // − reports 1. Repeated taps before a rebind keep reporting the same value.
        holder.add.setOnClickListener { quantity?.let { interaction?.onQuantityChanged(item, it + 1) } }
        // With quantity 1, − reports 0.
        holder.remove.setOnClickListener { quantity?.let { interaction?.onQuantityChanged(item, it - 1) } }
    }
}
