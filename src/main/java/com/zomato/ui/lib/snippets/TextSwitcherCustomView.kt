/*
 * Cycles through a list of texts in a TextSwitcher whose views are ZTextViews. setData resets to
 * the first text and, when there are two or more, posts a DispatchRunnable after the interval.
 * switchText moves to the next text and posts the next run, so the cycle keeps going. An identity
 * check on the data ends a cycle left over from older data.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.widget.TextSwitcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DispatchRunnable
import com.zomato.ui.lib.data.TextSwitcherCustomViewData

/**
 * Shows its data's texts in turn, switching to the next one after each interval.
 */
class TextSwitcherCustomView(context: Context) : TextSwitcher(context) {

    var data: TextSwitcherCustomViewData? = null
        private set
    var currentIndex = 0
        private set

    init {
        setFactory { ZTextView(context) }
    }

    fun setData(data: TextSwitcherCustomViewData?) {
        this.data = data
        currentIndex = 0
        // setCurrentText shows the first text without the switch animation; an empty or null list
        // gives a null text.
        showText(data, 0)
        scheduleNext(this, data)
    }

    private fun showText(data: TextSwitcherCustomViewData?, index: Int) {
        setCurrentText(data?.texts?.getOrNull(index)?.text)
    }

    companion object {
        private const val DEFAULT_INTERVAL = 2000L

        private fun scheduleNext(view: TextSwitcherCustomView, data: TextSwitcherCustomViewData?) {
            // Zero or one text never schedules, so a single text stays put.
            if ((data?.texts?.size ?: 0) < 2) return
            // The delay is 2000 ms when the data gives no interval.
            view.postDelayed(DispatchRunnable(10, view, data), data?.intervalMillis ?: DEFAULT_INTERVAL)
        }

        /** Moves [view] to its next text, unless it has been given other data since. */
        @JvmStatic
        fun switchText(view: TextSwitcherCustomView, data: TextSwitcherCustomViewData) {
            // Reference check: a runnable posted for earlier data does nothing once setData has
            // been given a different object.
            if (view.data !== data) return
            val size = data.texts?.size ?: return
            // Wraps around, e.g. with three texts the index runs 0, 1, 2, 0.
            view.currentIndex = (view.currentIndex + 1) % size
            view.setText(data.texts[view.currentIndex].text)
            scheduleNext(view, data)
        }
    }
}
