/*
 * Shows text items in a horizontal RecyclerView and advances it by one item on a repeating delay.
 * isAutoScrolling gates the runnable, and removeCallbacks cancels it. startAutoScroll always stops
 * first, so only one runnable is queued at a time. Detaching records whether scrolling was on and
 * stops it; attaching restarts it if so. setItems swaps the list, refreshes the adapter and
 * restarts the cycle. A tap on the frame goes to an ImageTextClickListener, and handleClick stops
 * the scrolling.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

/**
 * V3 image-text type 33: a horizontal rail of titles that scrolls on its own, one item every
 * [autoScrollInterval] ms, until the user touches or taps it.
 */
class ZV3ImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is in milliseconds and is read on each post. A change takes effect from the next post,
     * not for the one already queued.
     */
    var autoScrollInterval = 3000L

    val recyclerView = RecyclerView(context)

    private var items: List<TextData> = emptyList()

    /**
     * The runnable checks this flag first, so a run that is already queued exits once
     * stopAutoScroll clears it.
     */
    private var isAutoScrolling = false

    /**
     * This is set only in onDetachedFromWindow, and onAttachedToWindow reads it to decide whether
     * to restart.
     */
    private var resumeOnAttach = false

    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            // This guards both a stopped state and a list emptied after the post, which also
            // avoids a modulo by zero below.
            if (!isAutoScrolling || items.isEmpty()) return
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            // This wraps to the start. With 5 items and item 4 first visible, next is (4+1)%5 = 0.
            // If no item is visible the call gives -1, so next is 0.
            val next = (manager.findFirstVisibleItemPosition() + 1) % items.size
            // This animates the scroll rather than jumping, and it targets an adapter position
            // below items.size.
            recyclerView.smoothScrollToPosition(next)
            // The runnable reposts itself, which keeps the cycle going until the flag is cleared
            // or the callbacks are removed.
            postDelayed(this, autoScrollInterval)
        }
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = items[position].text
            }

            override fun getItemCount(): Int = items.size
        }
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // A tap on the frame goes to the listener built with this view. The list inside is a
        // separate RecyclerView.
        setOnClickListener(ImageTextClickListener(this, 26))
    }

    fun setItems(list: List<TextData>?) {
        // A null list becomes empty, which makes startAutoScroll return without scrolling.
        items = list ?: emptyList()
        recyclerView.adapter?.notifyDataSetChanged()
        // Each new list restarts the cycle, with the first advance a full interval after this
        // call.
        startAutoScroll()
    }

    fun startAutoScroll() {
        // This clears any runnable already queued, so repeated starts never stack posts.
        stopAutoScroll()
        // With zero or one item there is nothing to scroll to, so it stays stopped after the stop
        // above.
        if (items.size < 2) return
        isAutoScrolling = true
        postDelayed(autoScrollRunnable, autoScrollInterval)
    }

    fun stopAutoScroll() {
        isAutoScrolling = false
        removeCallbacks(autoScrollRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Scrolling comes back only if it was running when the view was detached.
        if (resumeOnAttach) startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        // The flag is saved before stopAutoScroll clears it. Reversing the order would always save
        // false, and scrolling would never resume.
        resumeOnAttach = isAutoScrolling
        stopAutoScroll()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * A tap stops the rail where it is.
         */
        @JvmStatic
        fun handleClick(view: ZV3ImageTextSnippetType33) = view.stopAutoScroll()
    }
}
