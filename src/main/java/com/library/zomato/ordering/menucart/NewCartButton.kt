/*
 * A checkout button view that inflates its layout into itself and shows the title and subtitle of
 * the CartButtonData last given to setData. Taps go to a NewCartButtonClickListener through an
 * InstructionClickListener. The glow animator it holds is cancelled when the view leaves the
 * window.
 */
package com.library.zomato.ordering.menucart

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.library.zomato.ordering.databinding.LayoutNewCartButtonBinding
import com.library.zomato.ordering.instructions.view.InstructionClickListener
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

/**
 * The cart's checkout button: what the order costs, and a glow that points the user at it.
 */
class NewCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface NewCartButtonClickListener {
        fun onCartButtonClicked()
    }

    /** The button's texts, the hint read out while it glows, and what a tap does next. */
    data class CartButtonData(
        val title: String?,
        val subtitle: String?,
        val messageText: String?,
        val nextActionType: NextActionType? = null,
    )

    /**
     * Inflated with this as parent, so the layout's views are added as this FrameLayout's
     * children.
     */
    val binding: LayoutNewCartButtonBinding = LayoutNewCartButtonBinding.inflate(LayoutInflater.from(context), this)
    var isGlowEnabled = true
    var lastGlowTime = 0L
    var glowAnimator: Animator? = null
    var cartButtonData: CartButtonData? = null
        private set
    var listener: NewCartButtonClickListener? = null
        set(value) {
            field = value
            // Assigning null passes null to setOnClickListener, which drops the tap handler.
            setOnClickListener(value?.let { InstructionClickListener(it, InstructionClickListener.CLICK_TYPE_NEW_CART) })
        }

    fun setData(data: CartButtonData?) {
        cartButtonData = data
        binding.cartButtonTitle.text = data?.title
        binding.cartButtonSubtitle.text = data?.subtitle
    }

    override fun onDetachedFromWindow() {
        // Cancelled here so the animation stops once the button is detached.
        glowAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
