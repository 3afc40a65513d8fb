/*
 * Pays for one gift card and reacts to the result. onViewCreated observes paymentStatus and
 * actionEvent, then pays on a first start only. A failed status hides the loader and shows the
 * message; a successful one posts a DispatchRunnable to the view. Each actionEvent resolves its
 * action in the activity and, if asked, removes this fragment.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DispatchRunnable

/**
 * The gift card cart. It pays for the card given in its arguments; a paid card hides the loader and runs the
 * success action, closing the cart. A payment that failed shows its message.
 */
class GiftCartFragment : Fragment() {

    var loaderView: View? = null
        private set
    var viewModel: GiftCartViewModel? = null
        private set
    private var messageView: TextView? = null
    private var payPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[GiftCartViewModel::class.java]
        // After recreation savedInstanceState is non-null, so pay is not called again. The
        // retained ViewModel's last paymentStatus is redelivered to the new observer instead.
        payPending = savedInstanceState == null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        messageView = TextView(inflater.context).also { root.addView(it) }
        loaderView = ProgressBar(inflater.context).also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.paymentStatus?.observe(viewLifecycleOwner) { response ->
            if (response.isSuccess) {
                view.post(DispatchRunnable(12, this, response))
            } else {
                loaderView?.visibility = View.GONE
                messageView?.text = response.message
            }
        }
        viewModel?.actionEvent?.observe(viewLifecycleOwner) { (action, closeCart) ->
            ActionItemResolver.resolve(action, activity)
            // isAdded skips removal once detached, where parentFragmentManager would throw.
            // commitAllowingStateLoss lets the removal run after state is saved.
            if (closeCart && isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        if (!payPending) return
        // Cleared first, so a view recreated from the back stack never pays twice, even when the
        // arguments prove unusable.
        payPending = false
        // Absent arguments, request, card id or amount return without paying, leaving the loader
        // showing.
        val args = arguments ?: return
        @Suppress("DEPRECATION")
        val request = args.getSerializable(ARG_INIT_MODEL) as? GiftCardCartRequestData ?: return
        @Suppress("DEPRECATION")
        viewModel?.pay(
            request.cardId ?: return,
            request.amount ?: return,
            args.getSerializable(ARG_SUCCESS_ACTION) as? ActionItemData
        )
    }

    companion object {
        const val ARG_INIT_MODEL = "init_model"
        const val ARG_SUCCESS_ACTION = "success_action"
    }
}
