package com.zomato.ui.lib.organisms.snippets.tips

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * A tip row: a tap anywhere on it ticks or clears its checkbox.
 */
class TipsSnippetType1VH(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox) {

    fun bind(title: TextData?, checked: Boolean) {
        checkBox.text = title?.text
        checkBox.isChecked = checked
        itemView.setOnClickListener(ClickDispatcher(this, 8))
    }
}
