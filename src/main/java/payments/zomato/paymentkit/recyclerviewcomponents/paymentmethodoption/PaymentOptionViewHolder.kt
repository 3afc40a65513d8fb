package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderClickListener

/**
 * A payment option row; a tap on it tells [listener] which option was picked.
 */
class PaymentOptionViewHolder(private val titleView: TextView, private val listener: PaymentOptionListener?) :
    RecyclerView.ViewHolder(titleView) {

    interface PaymentOptionListener {
        fun onPaymentOptionClicked(view: View, option: PaymentOption)
    }

    fun bind(option: PaymentOption) {
        titleView.text = listOfNotNull(option.title, option.subtitle).joinToString("\n")
        itemView.setOnClickListener(ImageHeaderClickListener(1, listener, option))
    }
}
