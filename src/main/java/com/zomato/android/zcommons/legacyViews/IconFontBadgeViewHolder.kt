package com.zomato.android.zcommons.legacyViews

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/**
 * Holder of an icon with a count badge on it.
 */
class IconFontBadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val countBadgeView: TextView = itemView.findViewById(R.id.count_badge)
}
