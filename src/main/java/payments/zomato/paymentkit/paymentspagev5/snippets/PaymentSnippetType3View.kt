package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher
import java.io.Serializable

data class PaymentSnippetType3Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("expanded_container") val expandedContainerData: ExpandedContainerData? = null
) : BaseTrackingData() {

    data class ExpandedContainerData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null
    ) : Serializable
}

/**
 * A payment option with an expanded part; the expanded part's right button goes to [listener].
 */
class PaymentSnippetType3View(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onPaymentSnippetType3ExpandedRightButtonClicked(buttonData: ButtonData?)
    }

    var listener: Listener? = null
    var data: PaymentSnippetType3Data? = null
        private set

    private val titleView = ZTextView(context)
    private val expandedTitleView = ZTextView(context)
    private val rightButton = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(expandedTitleView)
        addView(rightButton)
    }

    fun setData(data: PaymentSnippetType3Data?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(expandedTitleView, data?.expandedContainerData?.title)
        rightButton.text = data?.expandedContainerData?.rightButtonData?.text
        rightButton.setOnClickListener(ClickDispatcher(this, 28))
    }
}
