/*
 * A text view for one entry of a subcategory rail. It keeps the entry and its listener as plain
 * properties, and its click handler is wired once at construction, so setting [item] or [listener]
 * later needs no rewiring.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.library.zomato.ordering.instructions.view.InstructionClickListener
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData

/**
 * An item of the menu's subcategory rail; a tap selects it through [listener].
 */
class MenuSubcategoryRailItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun interface Listener {
        fun onItemClicked(item: MenuSubcategoryRailData?)
    }

    var item: MenuSubcategoryRailData? = null
    var listener: Listener? = null

    init {
        setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_ROOT_VIEW))
    }
}
