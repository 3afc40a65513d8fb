package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An image-text v2 snippet of type 66.
 */
class V2ImageTextType66Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
