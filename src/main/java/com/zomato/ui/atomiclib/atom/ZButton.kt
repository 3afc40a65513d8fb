package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatButton
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * Button of the UI kit that shows a [ButtonData].
 */
class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /** The data shown now; null when the button is hidden for lack of data. */
    var currentData: ButtonData? = null
        private set

    /**
     * Shows [data]'s text and colours with [horizontalPaddingRes] on each side, or hides the button
     * when [data] is null or has no text.
     */
    fun setButtonData(data: ButtonData?, @DimenRes horizontalPaddingRes: Int = com.application.zomato.R.dimen.atomic_button_item_padding) {
        currentData = data
        if (data == null || data.text.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        text = data.text
        val padding = resources.getDimensionPixelSize(horizontalPaddingRes)
        setPadding(padding, paddingTop, padding, paddingBottom)
        UiUtils.getColorFromData(context, data.color)?.let { setTextColor(it) }
        UiUtils.getColorFromData(context, data.bgColor)?.let { backgroundTintList = ColorStateList.valueOf(it) }
        alpha = if (data.isActionDisabled == 1) DISABLED_ALPHA else 1f
    }

    /**
     * Fills the button with [color].
     */
    fun setButtonColor(@ColorInt color: Int) {
        backgroundTintList = ColorStateList.valueOf(color)
    }

    /** Enables or disables the button, dimming it while disabled. */
    fun updateEnabledState(enabled: Boolean) {
        isEnabled = enabled
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    fun getEnabledState(): Boolean = isEnabled

    companion object {
        private const val DISABLED_ALPHA = 0.5f

        /**
         * Shows [data] on [button] with the standard side padding.
         */
        @JvmStatic
        fun setButtonData(button: ZButton, data: ButtonData?) {
            button.setButtonData(data, R.dimen.sushi_spacing_base)
        }
    }
}
