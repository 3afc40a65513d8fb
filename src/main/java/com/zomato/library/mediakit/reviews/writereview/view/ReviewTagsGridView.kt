/*
 * Shows each tag as a checkbox in a two-column grid and keeps each box and its item in step both
 * ways. A tap sets the item's selected flag, and the item's change callback copies that flag back
 * into its current box.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.GridLayout
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import java.util.IdentityHashMap

/**
 * The tags of one [type] in two columns; any number of them can be picked.
 */
open class ReviewTagsGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridLayout(context, attrs) {

    var type: String = ""
    private val items = ArrayList<ReviewTagItemData>()
    /**
     * Keyed by identity; each item seen before maps to its current box, or to null once its box is
     * gone.
     */
    private val boxes = IdentityHashMap<ReviewTagItemData, CheckBox?>()

    val selectedTags: ArrayList<ReviewTagItemData>
        get() = items.filterTo(ArrayList()) { it.selected }

    init {
        columnCount = 2
    }

    fun setTags(type: String?, tags: List<ReviewTagItemData>) {
        this.type = type.orEmpty()
        items.clear()
        items.addAll(tags)
        removeAllViews()
        // Old boxes are unlinked here rather than forgotten, since each item keeps its callback.
        boxes.keys.forEach { boxes[it] = null }
        tags.forEach { item ->
            addView(CheckBox(context).apply {
                text = item.text
                isChecked = item.selected
                setOnCheckedChangeListener { _, checked -> item.selected = checked }
                // Only the first setTags that sees an item registers its callback; later calls
                // just repoint boxes[item], so callbacks don't pile up.
                if (!boxes.containsKey(item)) item.addOnPropertyChangedCallback { boxes[item]?.isChecked = item.selected }
                boxes[item] = this
            })
        }
    }
}
