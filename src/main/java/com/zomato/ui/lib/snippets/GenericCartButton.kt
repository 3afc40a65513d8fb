package com.zomato.ui.lib.snippets

import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener
import com.zomato.ui.lib.data.CartButtonNetworkData
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.InstructionClickListener
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * The cart page's bottom button view: the payment method on the left with a change link, and the checkout
 * button on the right, under the rows of its sticky footer. Clicks go to [actionListener].
 */
class GenericCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told of a tap anywhere on the cart button. */
    interface CartButtonListener {
        fun onCartButtonClicked()
    }

    interface CartButtonActionListener {
        fun onCheckoutClicked()
        fun onActionItemClicked(actionItemData: ActionItemData?)
        fun onCartButtonShown()
        fun onNativeActionClicked(actionItemData: ActionItemData?, nativeActionData: NativeActionData?)
        fun onChangePaymentClicked()
    }

    /**
     * What the button shows; a hidden payment section leaves the checkout button alone.
     */
    data class GenericCartButtonData(
        val paymentMethodText: String? = null,
        val changePaymentText: String? = null,
        val checkoutText: String? = null,
        var shouldHidePaymentSection: Boolean = false
    )

    var actionListener: CartButtonActionListener? = null

    /** Takes taps on the rows of the sticky footer above the button. */
    interface OnStickyFooterClickListener {
        fun onStickyFooterClicked(clickAction: ActionItemData?, nativeActionData: NativeActionData?)
    }

    var listener: OnStickyFooterClickListener? = null

    /** The rows of the sticky footer, above the button. */
    val stickyFooter = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /**
     * Adds a sticky footer row above the button: a tap on its checkbox goes to the checkbox's action, one on its
     * title to [listener].
     */
    fun addStickyFooterItem(item: CartButtonNetworkData.StickyFooterDataItem) {
        val checkBox = ZCheckBox(context).apply {
            isChecked = item.checkBoxData?.isChecked() == true
            isClickable = false
        }
        stickyFooter.addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(FrameLayout(context).apply {
                addView(checkBox)
                setOnClickListener(InstructionClickListener(this@GenericCartButton, 4, checkBox, item))
            })
            addView(TextView(context).apply {
                text = item.checkBoxData?.title?.text
                setOnClickListener(SnippetClickListener(13, this@GenericCartButton, item))
            })
        })
    }

    /** Told of taps on the whole button. */
    var cartButtonListener: CartButtonListener? = null
        set(value) {
            field = value
            setOnClickListener(value?.let { ClickDispatcher(it, 16) })
        }

    val paymentSection = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val paymentMethodText = TextView(context)
    val changePaymentButton = TextView(context).apply { setOnClickListener { actionListener?.onChangePaymentClicked() } }
    val checkoutButton = Button(context).apply { setOnClickListener { actionListener?.onCheckoutClicked() } }
    private val loader = ProgressBar(context).apply { visibility = View.GONE }

    init {
        paymentSection.addView(paymentMethodText)
        paymentSection.addView(changePaymentButton)
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(stickyFooter)
            addView(LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                addView(paymentSection, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                addView(checkoutButton, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            })
        })
        addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.END))
    }

    /**
     * While [show], the checkout button takes no taps and a loader spins over it.
     */
    fun showLoader(show: Boolean) {
        checkoutButton.isEnabled = !show
        loader.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows [data] as the checkout button alone, [horizontalPaddingRes] on its sides; a tap on it is a tap
     * on this view. No data (or no text) hides the view.
     */
    fun setButtonData(data: ButtonData?, @DimenRes horizontalPaddingRes: Int) {
        val text = data?.text
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (text.isNullOrEmpty()) return
        paymentSection.visibility = View.GONE
        checkoutButton.text = text
        val padding = resources.getDimensionPixelSize(horizontalPaddingRes)
        checkoutButton.setPadding(padding, checkoutButton.paddingTop, padding, checkoutButton.paddingBottom)
        checkoutButton.isEnabled = data?.isActionDisabled != 1
        checkoutButton.setOnClickListener { performClick() }
    }

    fun setData(data: GenericCartButtonData?) {
        visibility = if (data == null) View.GONE else View.VISIBLE
        if (data == null) return
        paymentSection.visibility = if (data.shouldHidePaymentSection) View.GONE else View.VISIBLE
        paymentMethodText.text = data.paymentMethodText
        changePaymentButton.text = data.changePaymentText
        checkoutButton.text = data.checkoutText
        checkoutButton.setOnClickListener { actionListener?.onCheckoutClicked() }
        actionListener?.onCartButtonShown()
    }
}
