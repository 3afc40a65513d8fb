/*
 * Frame holding a ScrollView that wraps a multi-line EditText. While a finger is down on the text,
 * the snippet's parent is asked not to intercept touches. After a configuration change a runnable
 * is posted with UI_CONFIG_CHANGED. Given a laid-out snippet, onNewUiConfig scrolls the container
 * to the line holding the cursor.
 */
package com.zomato.ui.lib.organisms.snippets.textbox

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable

/**
 * A multi-line text box; its container scrolls the text, so touches on it are kept from the
 * scrolling parent.
 */
class TextBoxSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val UI_CONFIG_CHANGED = 29

        /**
         * After a configuration change the box scrolls back to the line being edited.
         */
        @JvmStatic
        fun onNewUiConfig(snippet: TextBoxSnippet) {
            val layout = snippet.editText.layout ?: return
            val line = layout.getLineForOffset(snippet.editText.selectionStart.coerceAtLeast(0))
            snippet.textBoxContainer?.scrollTo(0, layout.getLineTop(line))
        }
    }

    var textBoxContainer: ScrollView? = null
        private set

    /**
     * Declared before init, which uses it; moved below init, it would still be null there.
     */
    val editText = EditText(context)

    init {
        val container = ScrollView(context)
        editText.minLines = 3
        // Returns false, so the EditText still handles the touch for cursor and focus. The request
        // goes to this snippet's parent and up, not to the inner container.
        editText.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> this@TextBoxSnippet.parent?.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> this@TextBoxSnippet.parent?.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        container.addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        textBoxContainer = container
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        post(DispatchRunnable(this, UI_CONFIG_CHANGED))
    }

    fun setData(hint: String?, text: String?) {
        editText.hint = hint
        editText.setText(text)
    }
}
