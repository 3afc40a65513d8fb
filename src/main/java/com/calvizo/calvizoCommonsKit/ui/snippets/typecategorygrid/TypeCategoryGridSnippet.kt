/*
 * One grid tile that shows a category name, with one click listener on the whole tile set at
 * construction. setData keeps the CategoryData in a public read-only property and shows its title.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A category tile of a grid: its name; a tap goes to [listener].
 */
class TypeCategoryGridSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    data class CategoryData(
        val id: String? = null,
        val title: TextData? = null,
        val clickAction: ActionItemData? = null,
    ) : Serializable

    interface Listener {
        fun onTypeCategoryGridClicked(categoryData: CategoryData?)
    }

    var listener: Listener? = null
    var categoryData: CategoryData? = null
        private set

    private val titleView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        setOnClickListener(PrintSettingsClickDispatcher(this, 2))
    }

    fun setData(data: CategoryData?) {
        // The data is stored before the text is set and is replaced whole on each call. Null
        // clears both the stored data and the shown title.
        categoryData = data
        titleView.text = data?.title?.text
    }
}
