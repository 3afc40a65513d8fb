/*
 * Binds a PillSnippetType2Data into a row of StaticTextView pills and a text input, and writes
 * what the user types back into the data's inputText. Each pill's click goes through a
 * ClickDispatchListener built with its tag, the number 23, this snippet and the pill view.
 * updatePillView redraws one pill from its tag. The input field is visible only when the first
 * selected tag asks for it.
 */
package com.zomato.ui.lib.organisms.snippets.pill.type2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.application.zomato.activities.ClickDispatchListener
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/**
 * A row of pills of which one is picked, with a text field that some pills open; a pick goes to
 * [listener].
 */
class PillSnippetType2(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag)
    }

    var listener: Listener? = null
    var data: PillSnippetType2Data? = null
        private set

    val flexbox = LinearLayout(context)
    val inputField = ZTextInputField(context)

    init {
        orientation = VERTICAL
        addView(flexbox)
        addView(inputField)
        // Writes every edit into the bound data; while data is null, the edit is dropped.
        inputField.editText.doAfterTextChanged { data?.inputText = it?.toString() }
    }

    fun setData(data: PillSnippetType2Data?) {
        // data is cleared before setText, so the watcher does not write the new text into the old
        // data. It is set afterwards, so later user edits go to the new data.
        this.data = null
        inputField.editText.setText(data?.inputText)
        this.data = data
        // Pills are rebuilt on every bind, so old pill views and their listeners are dropped.
        flexbox.removeAllViews()
        data?.tags?.forEach { tag ->
            val pill = StaticTextView(context)
            updatePillView(pill, tag)
            pill.setOnClickListener(ClickDispatchListener(tag, 23, this, pill))
            flexbox.addView(pill)
        }
        // Only the first tag with isSelected true counts, and selectedPillId is not read here.
        // With no selected tag, or a null flag, the field is hidden.
        val selected = data?.tags?.firstOrNull { it.isSelected == true }
        inputField.visibility = if (selected?.shouldShowInputField == true) View.VISIBLE else View.GONE
    }

    fun updatePillView(view: View, tag: PillSnippetType2Tag) {
        (view as? StaticTextView)?.text = tag.title?.text
        // Applied to any View, even when the cast above fails and the text is left unchanged. A
        // null flag counts as unselected.
        view.isSelected = tag.isSelected == true
    }
}
