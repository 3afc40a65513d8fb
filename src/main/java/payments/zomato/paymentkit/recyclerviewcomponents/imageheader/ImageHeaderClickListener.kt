/*
 * Dispatches one click to one of four handlers, chosen by the integer type given at construction;
 * target and payload are cast to whatever that branch expects. Type 0 passes an image header item
 * to its listener, 1 passes a payment option with the clicked view, and 2 sends the retry sheet's
 * second bottom button action to the fragment's view model. Any other type starts card
 * tokenisation: it logs a tap, posts the card's ids and shows loading until the callback answers.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

import android.view.View
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import payments.zomato.paymentkit.common.PaymentsApiProvider
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationCallback
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * The three values must agree: a target or payload of another class than the type's branch casts
 * to throws when the view is clicked.
 */
class ImageHeaderClickListener(val type: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val item = payload as ImageHeaderItem
                (target as ImageHeaderViewHolder.OnItemClickListener?)?.onItemClick(item)
            }
            1 -> {
                val option = payload as PaymentOption
                with(target as PaymentOptionViewHolder.PaymentOptionListener?) {
                    this?.onPaymentOptionClicked(view, option)
                }
            }
            2 -> {
                val fragment = target as RetryV2BottomSheetFragment
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // A missing payload, second button or action reaches handleClickAction as
                    // null.
                    val clickAction = (payload as RetrySheetBottomContainer?)?.bottomButton2?.clickAction
                    viewModel.handleClickAction(clickAction)
                }
            }
            else -> {
                val fragment = target as TokenisationOptInBottomSheetFragment
                val fullPageOptInData = payload as FullPageOptInData
                // The event is logged before the view model check, so it is recorded even when no
                // request follows.
                PaymentTracker.trackEvent("SDKSecureMyCardTapped", fragment.initData?.orderId,
                        source = fragment.initData?.source)
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    val trackId = fullPageOptInData.bottomButton1.clickAction?.cardTokenisationData?.trackId
                    val cardId = fullPageOptInData.bottomButton1.clickAction?.cardTokenisationData?.cardId
                    val builder = FormBody.Builder()
                    // Each id is added only when present, so with both absent the form is posted
                    // empty.
                    if (trackId != null) {
                        builder.add("track_id", trackId)
                    }
                    if (cardId != null) {
                        builder.add("card_id", cardId)
                    }
                    val body = builder.build()
                    val repository = viewModel.repository
                    // Loading is set before the call is made; if paymentsService is null nothing
                    // is enqueued and nothing here clears that state.
                    repository.alertBoxResource.value = Resource.loading()
                    PaymentsApiProvider.paymentsService?.tokeniseCard(body)
                            ?.enqueue(CardTokenisationCallback(repository))
                }
            }
        }
    }

}
