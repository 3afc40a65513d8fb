/*
 * Wraps an existing TextView rather than being a view itself. bindAction shows a tag's text and
 * replaces the view's click listener with one built from this holder and the tag.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type1

import android.widget.TextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener

/**
 * A snackbar's action tag; a tap hands the tag's action to [listener].
 */
class SnackbarType1Holder(val actionView: TextView, var listener: ActionListener? = null) {

    fun interface ActionListener {
        fun onSnackbarActionClicked(action: ActionItemData?)
    }

    fun bindAction(tag: TagData?) {
        actionView.text = tag?.tagText?.text
        actionView.setOnClickListener(SnippetClickListener(6, this, tag))
    }
}
