package com.application.zomato.activities.recentRestaurants

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.user.beenThere.adapter.BeenThereAdapter
import com.zomato.commons.helpers.ResourceUtils

/**
 * A restaurant list under its [header]; a tap on a restaurant opens its page (RestaurantClickListener), a tap on
 * the header goes to the header's listener.
 */
class RestaurantListAdapter(val listener: RestaurantListActivity.AdapterListener?) : BeenThereAdapter() {

    var header = RestaurantListHeader()
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    init {
        onRestaurantClickListener = RestaurantClickListener(this)
    }

    override fun getItemCount(): Int = restaurants.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HEADER else TYPE_RESTAURANT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != TYPE_HEADER) return super.onCreateViewHolder(parent, viewType)
        val view = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            setPadding(spacing, spacing, spacing, spacing / 2)
            addView(TextView(context).apply { textSize = 20f; setTypeface(typeface, Typeface.BOLD) })
            addView(TextView(context))
            setOnClickListener(ViewCallbackAdapter(this@RestaurantListAdapter, 0))
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position > 0) return bindRestaurant(holder, position - 1)
        val view = holder.itemView as LinearLayout
        (view.getChildAt(0) as TextView).text = header.title
        (view.getChildAt(1) as TextView).text = header.subtitle
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_RESTAURANT = 1
    }
}
