package com.zomato.library.locations.address.v2.rv

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.library.locations.address.v2.models.AddressTagData
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * The address form's tag field: a row of tags and its error. A default tag (home, work) collapses
 * the row to the chosen tag; any other choice opens it again.
 */
class AddressTagFieldVH(root: LinearLayout, val owner: LifecycleOwner) : RecyclerView.ViewHolder(root) {

    val recyclerView = RecyclerView(root.context).apply {
        layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
    }
    val errorView = TextView(root.context).apply { visibility = View.GONE }
    val adapter: UniversalAdapter? = UniversalAdapter(listOf(TagRenderer(owner))).also { recyclerView.adapter = it }
    var field: AddressTagField? = null
    var isExpanded = false
    private val defaultStateObserver = DispatchingObserver(this, 20)

    init {
        root.orientation = LinearLayout.VERTICAL
        root.addView(recyclerView)
        root.addView(errorView)
    }

    fun bind(data: AddressTagField) {
        field?.selectedAddressTag?.removeObserver(defaultStateObserver)
        field = data
        isExpanded = data.selectedAddressTag.value?.getDefault() != true
        adapter?.setData((data.list.filter { isExpanded && !it.getDefault() } + data.list.filter { it.getDefault() }).map { AddressTagWithSelection(it, data.selectedAddressTag, data.tagsEnabled) })
        data.selectedAddressTag.observe(owner, defaultStateObserver)
    }

    /** A tag of the row, selected as its field's selection says. */
    class TagRenderer(val owner: LifecycleOwner) :
        BaseViewRenderer<AddressTagWithSelection, LocationTagItemVH>(AddressTagWithSelection::class.java) {
        override fun createViewHolder(parent: ViewGroup) = LocationTagItemVH(LocationTagButton(parent.context))

        override fun bindView(item: AddressTagWithSelection, holder: LocationTagItemVH) {
            holder.tagData = AddressTagData(item.tag)
            holder.tagButton.text = item.tag.text
            holder.tagButton.isEnabled = item.tagsEnabled
            holder.tagButton.setOnClickListener { (item.selectedAddressTag as? androidx.lifecycle.MutableLiveData)?.value = item.tag }
            // One observer per row, kept on its view, so a row bound again is not observed twice.
            val observer = holder.itemView.tag as? DispatchingObserver ?: DispatchingObserver(holder, 19).also { holder.itemView.tag = it }
            item.selectedAddressTag.observe(owner, observer)
        }
    }
}
