package com.zomato.dining.search.filters

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.rangebar.RangeBar

/**
 * The dining filters sheet; a "from this value up" filter shows in [rangeBar] with [selectedItem].
 */
class DiningFilterFragment : Fragment() {
    var rangeBar: RangeBar? = null
    var titleTextView: TextView? = null
    var rangeTextView: TextView? = null
    var containerView: View? = null
    var typeface: Typeface? = null
    var selectedItem: FilterObject.FilterItem? = null
}
