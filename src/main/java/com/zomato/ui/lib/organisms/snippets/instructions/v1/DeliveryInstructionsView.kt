package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * The cart's delivery instruction row: title, the instruction given and a button whose tap goes to
 * [cartActionCallback]; [listener] hears of each handled tap.
 */
class DeliveryInstructionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Listener {
        fun onInstructionChanged(data: CartDeliveryInstructionData?)
    }

    var cartActionCallback: ZCartActionCallback? = null
    var listener: Listener? = null

    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    val button = ZButton(context)

    var data: CartDeliveryInstructionData? = null
        private set

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        addView(button)
    }

    fun setData(data: CartDeliveryInstructionData?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(subtitleView, data?.subtitle)
        button.setButtonData(data?.button, R.dimen.dimen_0)
        button.setOnClickListener(data?.button?.let { InstructionClickListener(this, 0, data, it) })
    }

    /** A tap on the button was handled. */
    fun onClickHandled() {
        listener?.onInstructionChanged(data)
    }
}
