/*
 * Builds a CoordinatorLayout in code. It holds an app bar with the title, a grid list that scrolls
 * with the app bar, and a fixed-height view pinned to the bottom over the list. The view
 * references live from onCreateView to onDestroyView. showItems attaches an adapter and posts
 * further work to the list. setScrollEnabled turns list and nested scrolling on or off, and an
 * item touch listener enforces it by taking move events.
 */
package com.application.zomato.brandreferral.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.DispatchRunnable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * The brand referral list under its collapsing header, with the puck drawn over the list's end. The list scrolls, and
 * the header collapses, only while some items are hidden under the puck.
 */
class BrandReferralFragment : Fragment() {

    /**
     * These are readable from outside but set only here, so they are null before onCreateView and
     * after onDestroyView.
     */
    var recyclerView: RecyclerView? = null
        private set
    var adapter: UniversalAdapter? = null
        private set
    var puckView: View? = null
        private set
    var headerView: View? = null
        private set
    /**
     * The touch listener reads this at each event, so a change applies to the next move without
     * re-registering anything.
     */
    private var scrollEnabled = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val header = TextView(context).apply { text = arguments?.getString(ARG_TITLE) }
        val appBar = AppBarLayout(context).apply {
            addView(header, AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT))
        }
        val list = RecyclerView(context).apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(context)
            addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                // While scrolling is off, taking ACTION_MOVE keeps the list from scrolling on a
                // drag. DOWN and UP are not taken, so taps still reach the items.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) =
                    !scrollEnabled && e.actionMasked == MotionEvent.ACTION_MOVE
            })
        }
        val puck = View(context)
        headerView = header
        recyclerView = list
        puckView = puck
        return CoordinatorLayout(context).apply {
            addView(appBar, CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT))
            addView(list, CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT).apply {
                // ScrollingViewBehavior places the list below the app bar and lets its nested
                // scrolls collapse the bar; setScrollEnabled(false) cuts that link.
                behavior = AppBarLayout.ScrollingViewBehavior()
            })
            // The height is converted from dp to pixels: 96 dp at density 2.0 gives 192 px, and
            // toInt drops any fraction.
            addView(puck, CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, (PUCK_HEIGHT_DP * resources.displayMetrics.density).toInt()).apply {
                gravity = android.view.Gravity.BOTTOM
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the references lets the old view tree be freed while the fragment itself lives
        // on, as on the back stack.
        recyclerView = null
        puckView = null
        headerView = null
    }

    /** Shows [listAdapter]'s items; once they are laid out, scrolling is set against the puck. */
    fun showItems(listAdapter: UniversalAdapter) {
        // The adapter is kept even without a view. In that case the call ends here, and the list
        // never gets this adapter.
        adapter = listAdapter
        val list = recyclerView ?: return
        list.adapter = listAdapter
        list.post(DispatchRunnable(this, 21))
    }

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
        // With nested scrolling off, the list no longer drives the app bar, so the header stays as
        // it is.
        recyclerView?.isNestedScrollingEnabled = enabled
        // The overscroll glow shows only while scrolling is on and the content can actually
        // scroll.
        recyclerView?.overScrollMode = if (enabled) View.OVER_SCROLL_IF_CONTENT_SCROLLS else View.OVER_SCROLL_NEVER
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val PUCK_HEIGHT_DP = 96

        /**
         * JvmStatic lets Java call newInstance on the class. The title travels in arguments, so it
         * survives the fragment being recreated.
         */
        @JvmStatic
        fun newInstance(title: String?): BrandReferralFragment =
            BrandReferralFragment().apply { arguments = Bundle().apply { putString(ARG_TITLE, title) } }
    }
}
