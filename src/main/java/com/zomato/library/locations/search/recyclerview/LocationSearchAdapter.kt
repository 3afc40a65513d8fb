package com.zomato.library.locations.search.recyclerview

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.appicon.ClickActionDispatcher
import com.zomato.library.locations.address.v2.models.AddressFormSource
import com.zomato.library.locations.search.recyclerview.data.TopSearchSnippetData
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetVMV2

/**
 * The rows of location search: the top snippets, each running its click action when tapped.
 */
class LocationSearchAdapter(var listener: Listener?) : RecyclerView.Adapter<LocationSearchAdapter.TopSnippetViewHolder>() {

    interface Listener {
        fun onUseCurrentLocationClicked(source: String)

        fun getAddressFormSource(): AddressFormSource?
    }

    private val items = ArrayList<TopSearchSnippetData>()

    fun setItems(data: List<TopSearchSnippetData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopSnippetViewHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return TopSnippetViewHolder(root, TextView(context), TextView(context))
    }

    override fun onBindViewHolder(holder: TopSnippetViewHolder, position: Int) {
        holder.bind(items[position], this)
    }

    class TopSnippetViewHolder(
        private val root: LinearLayout,
        private val titleView: TextView,
        private val subtitleView: TextView,
    ) : RecyclerView.ViewHolder(root) {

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
