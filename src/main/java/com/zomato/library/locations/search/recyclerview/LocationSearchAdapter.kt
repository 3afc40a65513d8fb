/*
 * Lays out three lists end to end in one RecyclerView: top snippets, then saved addresses, then
 * query results. Each position maps to a view type by the range it falls in, and binding subtracts
 * the sizes of the earlier lists to index into its own list. Saved-address and result rows pass
 * taps to the adapter's listener. A top-snippet row hands its view model, the adapter and its root
 * to a ClickActionDispatcher.
 */
package com.zomato.library.locations.search.recyclerview

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.appicon.ClickActionDispatcher
import com.zomato.library.locations.address.v2.models.AddressFormSource
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.library.locations.search.recyclerview.data.TopSearchSnippetData
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetVMV2
import com.zomato.library.locations.search.recyclerview.views.LocationSearchItemView

/**
 * The rows of location search: the top snippets, each running its click action when tapped, then
 * the saved addresses and the places found for the query, each picked by a tap.
 */
class LocationSearchAdapter(var listener: Listener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener : PinnedInnerLocationItemView.Listener, LocationSearchItemView.Listener {
        fun onUseCurrentLocationClicked(source: String)

        fun getAddressFormSource(): AddressFormSource?

        fun onSearchItemClicked(view: View?, selected: Boolean)
    }

    private val items = ArrayList<TopSearchSnippetData>()
    private val savedAddresses = ArrayList<LocationItemData>()
    private val results = ArrayList<LocationItemData>()

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter; every
     * row is redrawn.
     */
    fun setItems(data: List<TopSearchSnippetData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setLocations(saved: List<LocationItemData>, found: List<LocationItemData>) {
        savedAddresses.clear()
        savedAddresses.addAll(saved)
        results.clear()
        results.addAll(found)
        notifyDataSetChanged()
    }

    /**
     * Example: 2 snippets, 3 saved addresses and 4 results make 9 rows.
     */
    override fun getItemCount(): Int = items.size + savedAddresses.size + results.size

    /**
     * With those sizes, positions 0–1 are snippets, 2–4 are saved addresses and 5–8 are results.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < items.size -> TYPE_TOP_SNIPPET
        position < items.size + savedAddresses.size -> TYPE_SAVED_ADDRESS
        else -> TYPE_RESULT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val row: View = when (viewType) {
            TYPE_SAVED_ADDRESS -> PinnedInnerLocationItemView(context)
            TYPE_RESULT -> LocationSearchItemView(context)
            else -> return TopSnippetViewHolder(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }, TextView(context), TextView(context))
        }
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = holder.itemView) {
            is PinnedInnerLocationItemView -> row.apply {
                // Set on every bind, so a listener replaced on the adapter reaches rows as they
                // are rebound.
                listener = this@LocationSearchAdapter.listener
                setData(savedAddresses[position - items.size])
            }
            is LocationSearchItemView -> row.apply {
                listener = this@LocationSearchAdapter.listener
                // With the sizes above, position 6 maps to results[6 - 2 - 3] = results[1].
                setData(results[position - items.size - savedAddresses.size])
            }
            else -> (holder as TopSnippetViewHolder).bind(items[position], this)
        }
    }

    private companion object {
        const val TYPE_TOP_SNIPPET = 0
        const val TYPE_SAVED_ADDRESS = 1
        const val TYPE_RESULT = 2
    }

    class TopSnippetViewHolder(
        private val root: LinearLayout,
        private val titleView: TextView,
        private val subtitleView: TextView,
    ) : RecyclerView.ViewHolder(root) {

        /**
         * One view model per holder, reused across binds; bind loads the new item into it before
         * reading its text.
         */
        private val viewModel = TopSnippetVMV2()

        init {
            root.addView(titleView)
            root.addView(subtitleView)
        }

        fun bind(data: TopSearchSnippetData, adapter: LocationSearchAdapter) {
            viewModel.setItem(data)
            titleView.text = viewModel.title
            subtitleView.text = viewModel.subtitle
            root.setOnClickListener(ClickActionDispatcher(viewModel, 22, adapter, root))
        }
    }
}
