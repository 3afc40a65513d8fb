/*
 * Builds the category rail in code, a vertical RecyclerView with a narrow red indicator view over
 * it in one FrameLayout, and animates the indicator beside a row chosen by position.
 * selectCategory hands the position to a DeferredPositionTask posted on the root view. The binding
 * and the animator exist only from onCreateView until onDestroyView.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.camera.view.DeferredPositionTask
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.daldelia.quickdelivery.databinding.ProductListingCategoriesBinding

/**
 * The product listing's category rail: [selectCategory] brings a category into view and, once scrolling has
 * settled ([actionScheduler]), slides the selection indicator to it.
 */
class ProductListingCategoriesFragment : Fragment() {

    /** Runs the last [action] given once no newer one has come for [delayMs]. */
    class ActionScheduler(private val delayMs: Long) {
        private val handler = Handler(Looper.getMainLooper())
        var action: Runnable? = null

        /**
         * Debounces. Each call drops whatever is still pending on this handler and posts the
         * current action again. With a 150 ms delay, calls at 0 ms and 100 ms run the action once,
         * at 250 ms. With no action set, a call returns and leaves any pending post alone.
         */
        fun schedule() {
            val next = action ?: return
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(next, delayMs)
        }
    }

    private var binding: ProductListingCategoriesBinding? = null
    var animator: ViewPropertyAnimator? = null
    val actionScheduler = ActionScheduler(SETTLE_DELAY_MS)

    fun getViewBinding(): ViewBinding? = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val rail = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val indicator = View(context).apply { setBackgroundColor(Color.RED) }
        val root = FrameLayout(context).apply {
            addView(rail)
            // The indicator is 4 density units wide, with the density cut to a whole number first:
            // at density 2.75 it is 8 px.
            addView(indicator, FrameLayout.LayoutParams(resources.displayMetrics.density.toInt() * 4, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        binding = ProductListingCategoriesBinding(root, rail, indicator)
        return root
    }

    override fun onDestroyView() {
        animator?.cancel()
        animator = null
        binding = null
        super.onDestroyView()
    }

    /** Selects the category at [position] once the rail is laid out. */
    fun selectCategory(position: Int) {
        view?.post(DeferredPositionTask(this, position, CATEGORY_SELECTION))
    }

    /** Slides the indicator beside the category at [position]. */
    fun onCategorySelected(position: Int) {
        val binding = binding ?: return
        // Returns when the view is gone or the position has no attached view, as for rows scrolled
        // out of sight or not yet laid out.
        val row = binding.categoriesRv.layoutManager?.findViewByPosition(position) ?: return
        binding.selectionIndicator.layoutParams = binding.selectionIndicator.layoutParams.apply { height = row.height }
        // The rail and the indicator both start at the root's top-left corner, so the row's top
        // inside the rail is the offset the indicator needs.
        animator = binding.selectionIndicator.animate().translationY(row.top.toFloat()).also { it.start() }
    }

    companion object {
        private const val CATEGORY_SELECTION = 1
        private const val SETTLE_DELAY_MS = 150L
    }
}
