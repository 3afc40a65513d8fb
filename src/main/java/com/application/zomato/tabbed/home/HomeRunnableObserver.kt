package com.application.zomato.tabbed.home

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.commons.events.EventWrapper
import com.zomato.commons.events.ZEventListener
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * Observer of the home screen's live data and events; [kind] picks what a value does:
 * 0 slide state moves the gold toggle with the sheet, 1 a resolved location, 2 the overlay,
 * 3 a snackbar, 4 scroll the current page to the top, 5 a toast, 6 localised tab titles,
 * 7 a wallet event reloads the money page.
 */
class HomeRunnableObserver(private val activity: HomeActivity, private val kind: Int) : Observer<Any?>, ZEventListener {

    /**
     * Events from the event bus are handled like live data values: the event's data is the value.
     */
    override fun onEventReceived(event: EventWrapper<*>) {
        onChanged(event.data)
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // While the sheet slides, the toggle follows its offset; once it settles the
                // toggle goes back.
                val toggle = activity.binding.goldToggleContainer.root
                val offset = activity.viewModel.slideOffset
                toggle.translationY = if (value == true && offset > 0f) -offset else 0f
            }
            1 -> (value as? ZomatoLocation)?.let { activity.onLocationReceived(it) }
            2 -> (value as? NitroOverlayData)?.let { data ->
                activity.binding.overlay.setItem(data)
                activity.binding.overlay.visibility =
                    if (data.overlayType == HomeViewModel.OVERLAY_NONE) View.GONE else View.VISIBLE
            }
            3 -> (value as? String)?.takeIf { it.isNotEmpty() }?.let { text ->
                Snackbar.make(activity.binding.root, text, Snackbar.LENGTH_SHORT).show()
            }
            4 -> if (value == true) scrollCurrentPageToTop(activity)
            5 -> (value as? String)?.takeIf { it.isNotEmpty() }?.let { text ->
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
            }
            6 -> activity.pagerAdapter?.notifyDataSetChanged()
            else -> activity.viewModel.getZomatoMoneyData(activity.pageType?.pageType)
        }
    }

    companion object {
        /**
         * Scrolls the first list of the page the pager shows back to its start.
         */
        @JvmStatic
        fun scrollCurrentPageToTop(activity: HomeActivity) {
            val page = activity.pagerAdapter?.getFragment(activity.binding.viewPager.currentItem)?.view ?: return
            findRecyclerView(page)?.smoothScrollToPosition(0)
        }

        private fun findRecyclerView(view: View): RecyclerView? {
            if (view is RecyclerView) return view
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    findRecyclerView(view.getChildAt(i))?.let { return it }
                }
            }
            return null
        }
    }
}
