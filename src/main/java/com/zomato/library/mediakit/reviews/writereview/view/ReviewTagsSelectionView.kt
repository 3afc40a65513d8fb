/*
 * Shows each tag as a radio button. The group keeps at most one button checked, and each button
 * writes its state into its item, so picking one button also clears the item of the one it
 * unchecks.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/**
 * The tags of one [type] as a list of which one can be picked.
 */
class ReviewTagsSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {

    var type: String = ""
    private val items = ArrayList<ReviewTagItemData>()

    val selectedTags: ArrayList<ReviewTagItemData>
        get() = items.filterTo(ArrayList()) { it.selected }

    fun setTags(type: String?, tags: List<ReviewTagItemData>) {
        this.type = type.orEmpty()
        items.clear()
        items.addAll(tags)
        removeAllViews()
        tags.forEach { item ->
            addView(RadioButton(context).apply {
                // Each button gets a unique id, which the group uses to track the checked one.
                id = View.generateViewId()
                text = item.text
                // item.selected is read only here; later changes to it don't show.
                isChecked = item.selected
                setOnCheckedChangeListener { _, checked -> item.selected = checked }
            })
        }
    }
}
