package com.library.zomato.ordering.dine.commons.snippets.userItemView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A diner at the table, selectable when splitting the bill; a tick shows the selection.
 */
class UserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    data class UserItemData(
        val name: TextData? = null,
        val clickAction: ActionItemData? = null,
        val isEnabled: Boolean? = null,
        val disableClick: Boolean? = null,
    ) : Serializable {
        var isSelected = false
    }

    fun interface Interaction {
        fun onUserItemClicked(action: ActionItemData?, item: UserItemData?)
    }

    var interaction: Interaction? = null
    var userItem: UserItemData? = null
        private set

    private val nameView = TextView(context)
    val selectionIndicator: View = TextView(context).apply { text = "✓" }

    init {
        addView(nameView)
        addView(selectionIndicator)
        setOnClickListener(MultiActionClickListener(this, 22))
    }

    fun setData(data: UserItemData?) {
        userItem = data
        nameView.text = data?.name?.text
        selectionIndicator.visibility = if (data?.isSelected == true) VISIBLE else GONE
    }
}
