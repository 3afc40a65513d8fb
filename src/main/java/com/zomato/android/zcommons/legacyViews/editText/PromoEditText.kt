/*
 * A code field built entirely in code: a row with a left icon, an input that fills the spare
 * width, an action and a loader, with a subtext line below. Public setters only forward to these
 * private child views. The action starts disabled. showLoader swaps the action for the loader and
 * locks the input while a code is checked, and requestFocus is sent on to the input.
 */
package com.zomato.android.zcommons.legacyViews.editText

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

/**
 * A code field: an optional icon on the left, the text, and an action on the right (apply) that a
 * loader replaces while the code is checked; an optional line below.
 */
class PromoEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val leftIcon = TextView(context).apply { text = "%" }
    /**
     * Giving the views ids lets the framework save and restore their state, such as the typed
     * text.
     */
    private val editText = EditText(context).apply {
        id = R.id.promo_edit_text_input
        isSingleLine = true
        // With a single line and IME_ACTION_DONE, the keyboard shows a done key, and its event
        // reaches the listener from setOnEditorActionListener.
        imeOptions = EditorInfo.IME_ACTION_DONE
        // Removes the default EditText background, including its underline.
        background = null
    }
    private val rightAction = TextView(context).apply {
        id = R.id.promo_edit_text_action
        gravity = Gravity.CENTER
    }
    private val loader = ProgressBar(context).apply { visibility = View.GONE }
    private val subtext = TextView(context)

    /** The typed text. */
    val text: Editable?
        get() = editText.text

    init {
        orientation = VERTICAL
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(leftIcon)
            // Zero width with weight 1 gives the input whatever width the icon, the action and the
            // loader leave.
            addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(rightAction)
            addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(subtext)
        // The action starts at 0.4 alpha and unclickable until a caller enables it.
        setRightActionEnabled(false)
    }

    fun setText(value: String?) {
        editText.setText(value)
        // Puts the cursor after the last character; for example, "SAVE10" leaves it at index 6.
        editText.setSelection(editText.length())
    }

    fun setEditTextHint(hint: String?) {
        editText.hint = hint
    }

    fun setRightActionText(value: String?) {
        rightAction.text = value
    }

    fun setLeftIconVisibilty(isVisible: Boolean) {
        leftIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setSubtextViewVisibility(isVisible: Boolean) {
        subtext.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** 0 small, 1 medium, 2 large. */
    fun setRightButtonSize(size: Int) {
        // The size is clamped to 0..2 and gives 12, 14 or 16 sp; for example, 5 becomes 2 and
        // gives 16 sp, and -1 becomes 0 and gives 12 sp.
        rightAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f + 2 * size.coerceIn(0, 2))
    }

    /** [useThemeColor]: the action in the theme colour, else in the text colour. */
    fun setRightButtonColor(useThemeColor: Boolean) {
        rightAction.setTextColor(ResourceUtils.getColor(if (useThemeColor) R.color.sushi_red_500 else R.color.sushi_black))
    }

    fun setRightActionEnabled(isEnabled: Boolean) {
        // A disabled view performs no click, so the action's listener does not fire until the
        // action is enabled.
        rightAction.isEnabled = isEnabled
        rightAction.alpha = if (isEnabled) 1f else 0.4f
    }

    /** The loader takes the action's place while the code is checked. */
    fun showLoader(isLoading: Boolean) {
        loader.visibility = if (isLoading) View.VISIBLE else View.GONE
        rightAction.visibility = if (isLoading) View.GONE else View.VISIBLE
        // showLoader(false) re-enables the input and shows the action again, but leaves the
        // action's enabled state as it was.
        editText.isEnabled = !isLoading
    }

    fun setOnRightActionClickListener(listener: OnClickListener?) {
        rightAction.setOnClickListener(listener)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        editText.setOnEditorActionListener(listener)
    }

    fun setTextWatcher(watcher: TextWatcher) {
        // This adds a watcher rather than replacing one, so each call stacks another watcher on
        // the input.
        editText.addTextChangedListener(watcher)
    }

    /**
     * Focus asked of the whole field lands on the input, so the keyboard targets the text.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        editText.requestFocus(direction, previouslyFocusedRect)
}
