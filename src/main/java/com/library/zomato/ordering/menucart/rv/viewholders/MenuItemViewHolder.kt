package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel2
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.ZMenuRating

/**
 * A dish's row on the menu (R.layout.item_menu_dish): veg mark, name, price, its rating, the chosen customisation and
 * a stepper whose steps add or remove the dish through [listener].
 */
open class MenuItemViewHolder(itemView: View, open val listener: MenuCartViewModel2) :
    RecyclerView.ViewHolder(itemView), ZStepper.StepperListener {

    interface MenuItemListener {
        /** A dish could not be added: the order holds as many of it as it may. */
        fun onMaxQuantityReached(payload: MenuItemMaxQuantityAllowedPayload?)
    }

    val vegView: TextView = itemView.findViewById(R.id.menu_item_veg)
    val nameView: TextView = itemView.findViewById(R.id.menu_item_name)
    val priceView: TextView = itemView.findViewById(R.id.menu_item_price)
    val customisationView: TextView = itemView.findViewById(R.id.menu_item_customisation)
    val stepper: ZStepper = itemView.findViewById(R.id.menu_item_stepper)
    val ratingView: ZMenuRating = itemView.findViewById(R.id.menu_item_rating)

    var menuItemData: MenuItemData? = null
        private set

    init {
        stepper.stepperListener = this
    }

    fun bind(data: MenuItemData) {
        menuItemData = data
        val context = itemView.context
        vegView.setTextColor(ContextCompat.getColor(context, if (data.isVeg) R.color.menu_veg else R.color.menu_non_veg))
        nameView.text = data.name
        priceView.text = context.getString(R.string.menu_price, data.currency ?: "", data.price)
        customisationView.text = data.customisation
        customisationView.visibility = if (data.customisation.isNullOrEmpty()) View.GONE else View.VISIBLE
        ratingView.visibility = if (data.rating == null) View.GONE else View.VISIBLE
        ratingView.setRatingData(data.rating)
        stepper.maxCount = data.maxQuantity ?: Int.MAX_VALUE
        stepper.setCount(data.quantity)
    }

    /** The dish shown, as one that cannot be added again; null while nothing is bound. */
    fun maxQuantityPayload(): MenuItemMaxQuantityAllowedPayload? = menuItemData?.let {
        MenuItemMaxQuantityAllowedPayload(it.id, it.name, it.maxQuantity ?: it.quantity)
    }

    override fun onIncrement() {
        menuItemData?.let { listener.addItem(it, null, bindingAdapterPosition, it.source) }
    }

    override fun onDecrement() {
        menuItemData?.let { listener.removeItem(it, bindingAdapterPosition, it.source) }
    }

    override fun onMaxLimitReached() {
        listener.onMaxQuantityReached(maxQuantityPayload())
    }
}
