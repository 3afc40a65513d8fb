/*
 * Shows a dining bill's cart. onCreate builds the repository from the res_id and bill_amount
 * arguments, gets ZomatoPayV3CartViewModelImpl, and loads the cart only when the repository holds
 * no response. onViewCreated sets up the list and buttons and binds the view model's LiveData to
 * the binding's views. stateLD drives the checkout button and the retry button, and showError
 * keeps the error text and the retry button in step. A failed payment shows its message with a
 * retry; a paid state clears the error and shows the message in a toast.
 */
package com.zomato.dining.zomatoPayV3.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.app.RequestWrapper
import com.application.zomato.zomatoPayV3.view.CartButtonListener
import com.application.zomato.zomatoPayV3.view.CartItemStyleProvider
import com.application.zomato.zomatoPayV3.view.CartSpacingProvider
import com.application.zomato.zomatoPayV3.view.RetryPaymentClickListener
import com.zomato.dining.databinding.FragmentZomatoPayV3CartBinding
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartRepository
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerSpacingDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

/**
 * Cart of a dining bill payment: the bill as cards, the cart button that pays or changes the payment method, and
 * the payment's answer with a retry. Once laid out it sets up the no-CVV card flow in its container.
 */
class ZomatoPayV3CartFragment : Fragment() {

    companion object {
        /**
         * Argument keys, which are also the intent extra names that ZomatoPayV3CartActivity reads.
         */
        const val RES_ID = "res_id"
        const val BILL_AMOUNT = "bill_amount"

        /**
         * Both values are stored as ints; onCreate reads them with requireArguments, which throws
         * when the fragment has no arguments.
         */
        fun newInstance(resId: Int, billAmount: Int) =
            ZomatoPayV3CartFragment().apply { arguments = bundleOf(RES_ID to resId, BILL_AMOUNT to billAmount) }
    }

    lateinit var vm: ZomatoPayV3CartViewModelImpl
    lateinit var binding: FragmentZomatoPayV3CartBinding
    val adapter = UniversalAdapter(listOf(ZomatoPayV3BillItemVR()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A repository is built on every onCreate, but the factory uses it only when no view model
        // exists yet, so after recreation vm keeps the repository it was first built with.
        val repository = ZomatoPayV3CartRepository(
            RequestWrapper.createService(ZomatoPayV3CartRepository.Service::class.java),
            requireArguments().getInt(RES_ID),
            requireArguments().getInt(BILL_AMOUNT)
        )
        vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ZomatoPayV3CartViewModelImpl(repository) as T
        })[ZomatoPayV3CartViewModelImpl::class.java]
        // Loads only when the repository has no cart response yet, so a recreated fragment does
        // not fetch again.
        if (vm.cartRepository.getCartPageResponse() == null) vm.loadCart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentZomatoPayV3CartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs for each new view; the adapter is a field, so rows already set carry over to
        // the rebuilt list.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SnippetDecorationHelper(CartItemStyleProvider(binding.recyclerView, this)))
        binding.recyclerView.addItemDecoration(RecyclerSpacingDecoration(CartSpacingProvider(this)))
        binding.cartButton.actionListener = CartButtonListener(this)
        binding.retryButton.setOnClickListener(RetryPaymentClickListener(this))

        // The title shows the restaurant name from the response's data, or nothing while either is
        // null.
        vm.cartRepository.cartPageLD.observe(viewLifecycleOwner) { binding.title.text = it?.data?.resName }
        vm.cartItemsLD.observe(viewLifecycleOwner) { adapter.setData(it) }
        vm.cartButtonLD.observe(viewLifecycleOwner) { binding.cartButton.setData(it) }
        // Errors from the view model are shown without the retry button.
        vm.errorLD.observe(viewLifecycleOwner) { showError(it, false) }
        vm.stateLD.observe(viewLifecycleOwner) { state ->
            binding.cartButton.checkoutButton.isEnabled = state != ZomatoPayV3CartViewModelImpl.STATE_PAYING
            when (state) {
                ZomatoPayV3CartViewModelImpl.STATE_PAID -> {
                    showError(null, false)
                    // The toast shows messageLD's value at this moment, which may be null.
                    Toast.makeText(requireContext(), vm.messageLD.value, Toast.LENGTH_LONG).show()
                }
                // Ready and paying hide the retry button; other states leave it as it is.
                ZomatoPayV3CartViewModelImpl.STATE_READY, ZomatoPayV3CartViewModelImpl.STATE_PAYING -> binding.retryButton.visibility = View.GONE
            }
        }
        // Shows messageLD's current value with the retry button; the event's own value is not
        // used.
        vm.paymentFailedLD.observe(viewLifecycleOwner) { showError(vm.messageLD.value, true) }
        vm.cartUpdateResultLD.observe(viewLifecycleOwner) {}
        // Only a dismiss_page action finishes the host activity; other action types are ignored
        // here.
        vm.actionItemLiveData.observe(viewLifecycleOwner) { if (it.actionType == "dismiss_page") activity?.finish() }
        // Posted with code 1, so it runs on the main thread after the view is attached.
        view.post(StatusActionRunnable(this, 1))
    }

    private fun showError(message: String?, canRetry: Boolean) {
        binding.errorText.text = message
        // A null or empty message hides the text; the retry button follows canRetry on its own, so
        // a retry button can show with no message.
        binding.errorText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.retryButton.visibility = if (canRetry) View.VISIBLE else View.GONE
    }
}
