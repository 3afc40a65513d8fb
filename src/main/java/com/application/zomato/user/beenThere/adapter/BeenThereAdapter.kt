/*
 * Lists restaurants as rows built in code, each showing a bold name, a line of cuisine and
 * locality, and a rating. setRestaurants replaces the adapter's own list and redraws every row.
 * When a row is bound, its holder is filled from the restaurant at that index and gets a fresh
 * click listener that passes the restaurant and its index to onRestaurantClickListener. Subclasses
 * can reuse bindRestaurant from their own onBindViewHolder.
 */
package com.application.zomato.user.beenThere.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

/**
 * Rows of restaurants (name, cuisine and locality, rating); a tap on a row goes to [onRestaurantClickListener].
 */
open class BeenThereAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is null, taps on rows do nothing. It is read when a row is tapped, not when it is
     * bound, so it can be set or replaced after binding.
     */
    var onRestaurantClickListener: OnRestaurantClickListener? = null
    val restaurants: MutableList<RestaurantCompact> = mutableListOf()

    /**
     * The whole list is swapped at once, so every row is redrawn rather than only the changed
     * positions.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setRestaurants(list: List<RestaurantCompact>?) {
        // The adapter keeps its own list. A null argument leaves it empty, and later changes to
        // the caller's list are not seen until this is called again.
        restaurants.clear()
        list?.let { restaurants.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = restaurants.size

    /**
     * There is a single view type, so every holder is a RestaurantViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = RestaurantViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindRestaurant(holder, position)

    /** Shows the restaurant at [index] of [restaurants] in [holder]. */
    protected fun bindRestaurant(holder: RecyclerView.ViewHolder, index: Int) {
        val restaurant = restaurants[index]
        (holder as RestaurantViewHolder).bind(restaurant)
        // The index is captured when the row is bound and reported with the tap.
        holder.itemView.setOnClickListener { onRestaurantClickListener?.onRestaurantItemClick(restaurant, index) }
    }

    class RestaurantViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * Sides get the full spacing and top and bottom get half, rounded down. For example, a
         * spacing of 15 px gives 15 left and right and 7 top and bottom.
         */
        val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(spacing, spacing / 2, spacing, spacing / 2)
        addView(TextView(context).apply { textSize = 16f; setTypeface(typeface, Typeface.BOLD) })
        addView(TextView(context))
        addView(TextView(context))
    }) {
        fun bind(restaurant: RestaurantCompact) {
            // bind depends on the child order set above: name at 0, details at 1, rating at 2.
            val root = itemView as LinearLayout
            (root.getChildAt(0) as TextView).text = restaurant.name
            (root.getChildAt(1) as TextView).text = listOfNotNull(restaurant.cuisine, restaurant.locality).joinToString(" · ")
            (root.getChildAt(2) as TextView).text = restaurant.rating?.let { "★ $it" }
        }
    }

    interface OnRestaurantClickListener {
        fun onRestaurantItemClick(restaurant: RestaurantCompact, position: Int)
    }
}
