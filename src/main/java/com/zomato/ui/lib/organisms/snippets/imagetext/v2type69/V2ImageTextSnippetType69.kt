package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import java.io.Serializable

/**
 * A product of the home feed with the count of it in the cart, and the most that can be added.
 */
data class V2ImageTextSnippetDataType69(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("quantity") var quantity: Int = 0,
    @Expose @SerializedName("max_quantity") var maxQuantity: Int? = null,
) : UniversalRvData, IdProvider, Serializable

/** A change to the product [id] of a V2 type 69 snippet. */
sealed class V2Type69Payload(val id: String?) {
    /** Applies the change to [data]. */
    abstract fun applyTo(data: V2ImageTextSnippetDataType69)
}

/** The product's count in the cart is now [quantity]. */
class V2Type69QuantityPayload(id: String?, val quantity: Int) : V2Type69Payload(id) {
    override fun applyTo(data: V2ImageTextSnippetDataType69) {
        data.quantity = quantity
    }
}

/** The cart takes at most [maxQuantity] of the product. */
class V2Type69MaxQuantityPayload(id: String?, val maxQuantity: Int) : V2Type69Payload(id) {
    override fun applyTo(data: V2ImageTextSnippetDataType69) {
        data.maxQuantity = maxQuantity
    }
}

/**
 * Shows a product's title and its count in the cart.
 */
class ZV2ImageTextSnippetType69(context: Context) : LinearLayout(context) {

    val titleView = ZTextView(context)
    val quantityView = TextView(context)

    var data: V2ImageTextSnippetDataType69? = null
        private set

    init {
        orientation = HORIZONTAL
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(quantityView)
    }

    fun setData(data: V2ImageTextSnippetDataType69?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        quantityView.text = data?.quantity?.toString()
    }
}

/** Draws V2 type 69 products in a UniversalAdapter. */
class ZV2ImageTextSnippetType69VR :
    BaseViewRenderer<V2ImageTextSnippetDataType69, ZV2ImageTextSnippetType69VR.ViewHolder>(V2ImageTextSnippetDataType69::class.java) {

    class ViewHolder(val snippet: ZV2ImageTextSnippetType69) : RecyclerView.ViewHolder(snippet)

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(ZV2ImageTextSnippetType69(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun bindView(item: V2ImageTextSnippetDataType69, holder: ViewHolder) = holder.snippet.setData(item)
}
