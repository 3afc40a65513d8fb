package com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The header of a pay option in the dine-in checkout: a check box with its title; a tap picks the
 * option through [listener].
 */
class DineCheckoutPayOptHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CheckBox(context, attrs, defStyleAttr) {

    data class CheckBoxData(val isChecked: Boolean = false, val clickActionData: ActionItemData? = null) : Serializable

    data class HeaderData(val title: TextData? = null, val checkBoxData: CheckBoxData? = null) : Serializable

    fun interface Listener {
        fun onPayOptionClicked(action: ActionItemData?, data: HeaderData?)
    }

    var listener: Listener? = null
    var headerData: HeaderData? = null
        private set

    init {
        setOnClickListener(PrintSettingsClickDispatcher(this, 20))
    }

    fun setData(data: HeaderData?) {
        headerData = data
        text = data?.title?.text
        isChecked = data?.checkBoxData?.isChecked == true
    }
}
