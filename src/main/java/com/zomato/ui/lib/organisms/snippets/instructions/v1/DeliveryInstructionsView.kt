package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener

/**
 * The cart's delivery instruction row: title, the instruction given and a button whose tap goes to
 * [cartActionCallback]; [listener] hears of each handled tap. A tap on the title runs the info
 * icon beside it, whose action goes to [cartActionCallback] too.
 */
class DeliveryInstructionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Listener {
        fun onInstructionChanged(data: CartDeliveryInstructionData?)
    }

    companion object {
        /** Not one of ReviewFeedClickListener's numbered kinds: those fall to the instruction change. */
        const val INSTRUCTION_CHANGE = -1
    }

    var cartActionCallback: ZCartActionCallback? = null
    var listener: Listener? = null

    val titleView = ZTextView(context)
    val infoIcon = ZTextView(context)
    val subtitleView = ZTextView(context)
    val button = ZButton(context)

    var data: CartDeliveryInstructionData? = null
        private set

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(infoIcon)
        addView(subtitleView)
        addView(button)
        titleView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_DELIVERY_INSTRUCTIONS_INFO_ICON_CLICKED))
    }

    fun setData(data: CartDeliveryInstructionData?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(subtitleView, data?.subtitle)
        infoIcon.text = data?.infoIcon?.code
        infoIcon.visibility = if (data?.infoIcon == null) GONE else VISIBLE
        infoIcon.setOnClickListener {
            val current = this.data ?: return@setOnClickListener
            cartActionCallback?.onDeliveryInstructionClicked(current, current.infoIcon?.clickAction)
        }
        // A tap on the instruction given asks the listener to change it.
        subtitleView.setOnClickListener(data?.let { ReviewFeedClickListener(INSTRUCTION_CHANGE, this, it) })
        button.setButtonData(data?.button, R.dimen.dimen_0)
        button.setOnClickListener(data?.button?.let { InstructionClickListener(this, 0, data, it) })
    }

    /** A tap on the button was handled. */
    fun onClickHandled() {
        listener?.onInstructionChanged(data)
    }
}
