package com.application.zomato.collections

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.application.zomato.activities.recentRestaurants.ViewCallbackAdapter

/**
 * The collections page's header: its title over the collections pager; a tap on the title goes back to the
 * first collection.
 */
class CollectionsPageHeader(context: Context) : LinearLayout(context) {

    class Pager(context: Context) : ViewPager(context) {
        fun selectPage(index: Int, smoothScroll: Boolean) = setCurrentItem(index, smoothScroll)
    }

    val title = TextView(context)
    val pager = Pager(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(pager)
        title.setOnClickListener(ViewCallbackAdapter(this, 1))
    }
}
