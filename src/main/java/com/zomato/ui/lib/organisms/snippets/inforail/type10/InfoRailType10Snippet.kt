/*
 * Shows a list of strings as TextView pages in a ViewPager that spans the width. setPages installs
 * a fresh adapter over the given list. It then posts a task built from this view, startPage and
 * START_PAGE, so the task runs after the current message, once the pager holds the new adapter.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type10

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.view.DeferredPositionTask
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/** A rail of info pages; [setPages] shows them from [startPage]. */
class InfoRailType10Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var viewPager: ViewPager? = ViewPager(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
        private set

    fun setPages(pages: List<String>, startPage: Int) {
        viewPager?.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size

            // Each page's key object is its own view, so this identity check pairs them.
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            // Builds the page, adds it to the container and returns the same view as its key.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                TextView(container.context).apply { text = pages[position] }.also { container.addView(it) }

            // The key is the view returned by instantiateItem, so the cast holds for this adapter.
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        post(DeferredPositionTask(this, startPage, START_PAGE))
    }

    companion object {
        private const val START_PAGE = 12
    }
}
