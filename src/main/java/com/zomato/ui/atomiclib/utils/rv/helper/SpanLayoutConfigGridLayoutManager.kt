package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Grid whose items say how many of its [spanCount] columns they take; other items take the full
 * row.
 */
class SpanLayoutConfigGridLayoutManager @JvmOverloads constructor(
    context: Context?,
    spanCount: Int = DEFAULT_SPAN_COUNT,
    private val spanLayoutConfigProvider: SpanLayoutConfigProvider? = null,
    private val provider: SpanItemProvider? = null
) : GridLayoutManager(context, spanCount) {

    interface SpanSizeProvider {
        fun getSpanSize(spanCount: Int): Int
    }

    /**
     * The page's say on the columns of the item at a position; null leaves it to the item.
     */
    interface SpanLayoutConfigProvider {
        fun getSpanSize(position: Int, spanCount: Int): Int?
    }

    /**
     * Gives the item at a position when the page, not the attached adapter, knows it.
     */
    interface SpanItemProvider {
        fun getItemAtPosition(position: Int): Any?
    }

    private var attachedAdapter: UniversalAdapter? = null

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val count = this@SpanLayoutConfigGridLayoutManager.spanCount
                val item = (provider?.getItemAtPosition(position) ?: attachedAdapter?.getItem(position)) as? SpanSizeProvider
                return (spanLayoutConfigProvider?.getSpanSize(position, count) ?: item?.getSpanSize(count))
                    ?.coerceIn(1, this@SpanLayoutConfigGridLayoutManager.spanCount)
                    ?: this@SpanLayoutConfigGridLayoutManager.spanCount
            }
        }
    }

    override fun onAdapterChanged(oldAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>?, newAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        attachedAdapter = newAdapter as? UniversalAdapter
    }

    override fun onAttachedToWindow(view: androidx.recyclerview.widget.RecyclerView?) {
        super.onAttachedToWindow(view)
        attachedAdapter = view?.adapter as? UniversalAdapter
    }

    companion object {
        const val DEFAULT_SPAN_COUNT = 2
    }
}
