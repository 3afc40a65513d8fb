package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.data.action.AddBottomViewActionData

/**
 * The aerobar's bottom view: a button whose tap goes to [actionHandler].
 */
class AeroBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var actionHandler: AeroBarActionHandler? = null
    val button = ZButton(context).also { addView(it) }

    /** Shows [data]'s button, the bar's at [position]. */
    fun setBottomViewData(data: AddBottomViewActionData, position: Int?) {
        ZButton.setButtonData(button, data.buttonData)
        button.setOnClickListener(ClickActionListener(actionHandler, data, this, position, 1))
    }
}
