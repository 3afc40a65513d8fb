package com.zomato.ui.lib.organisms.snippets.filters.type1

import android.view.View
import android.widget.PopupWindow
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.RadioDropdownObject
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetType25
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioItem

/**
 * A tap on one row of a filter dropdown: the option is tracked and chosen on the snippet, and the
 * dropdown closes.
 */
class FilterOptionClickListener(
    val radioData: RadioDropdownObject,
    val option: RadioItem,
    val snippet: ZV3ImageTextSnippetType25,
    val optionView: ZTextView,
    val popupWindow: PopupWindow,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        radioData.selectedId = option.id
        AtomicLibInit.provider?.getTrackingProvider()?.trackClick(option)
        snippet.onOptionSelected(option)
        popupWindow.dismiss()
    }
}
