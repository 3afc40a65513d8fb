package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable
import com.zomato.crystal.view.snippets.viewholder.SnippetButtonHelper
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/**
 * The tags of a review: the chosen tags, then a field to type a new one. Tapping the layout puts
 * the cursor in the field; "done" on the keyboard adds the typed tag.
 */
class TagInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val tags = ArrayList<String>()
    private val tagsContainer = LinearLayout(context).apply { orientation = HORIZONTAL }
    private val inputField = EditText(context).apply {
        isSingleLine = true
        imeOptions = EditorInfo.IME_ACTION_DONE
    }

    var onTagsChanged: ((List<String>) -> Unit)? = null

    /** Told when the layout is tapped to type a tag. */
    interface Interaction {
        fun onTagInputClicked()
    }

    var interaction: Interaction? = null

    /** Told of a tap on a tag, which then leaves the layout. */
    interface TagClickListener {
        fun onTagClicked(tag: ReviewTagItemData)
    }

    var tagClickListener: TagClickListener? = null

    init {
        orientation = VERTICAL
        addView(tagsContainer)
        addView(inputField)
        setOnClickListener(ClickDispatcher(this, 25))
        inputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                addTag(inputField.text?.toString())
                inputField.setText("")
                true
            } else {
                false
            }
        }
    }

    fun setTags(newTags: List<String>) {
        tags.clear()
        tags.addAll(newTags.filter { it.isNotBlank() }.distinct())
        renderTags()
    }

    fun getTags(): List<String> = tags.toList()

    /**
     * Opens the field for typing as soon as the layout is on screen.
     */
    fun openInputWhenShown() {
        post(StatusActionRunnable(this, 10))
    }

    private fun addTag(tag: String?) {
        val trimmed = tag?.trim().orEmpty()
        if (trimmed.isEmpty() || tags.contains(trimmed)) return
        tags.add(trimmed)
        renderTags()
    }

    private fun renderTags() {
        tagsContainer.removeAllViews()
        tags.forEach { tag ->
            tagsContainer.addView(TextView(context).apply {
                text = tag
                setOnClickListener {
                    SnippetButtonHelper(25, this@TagInputLayout, ReviewTagItemData(text = tag)).onClick(it)
                    tags.remove(tag)
                    renderTags()
                }
            })
        }
        onTagsChanged?.invoke(tags.toList())
    }

    /** Puts the cursor in the tag field with the keyboard up, or takes it out. */
    fun setFocus(focus: Boolean) {
        if (focus) {
            focusInput()
        } else {
            inputField.clearFocus()
            KeyboardUtils.hideKeyboard(context, inputField)
        }
    }

    private fun focusInput() {
        inputField.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
    }
}
