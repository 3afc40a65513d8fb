/*
 * Maps a network resource status onto the repository's cart-calculation live data, giving the cart
 * screen a loading state, a fresh calculation or an error. When the fragment has no view model,
 * nothing happens.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.commons.network.Resource

internal class ResourceStatusHandler(private val cartFragment: BaseCartFragment) :
    Function1<Resource.Status, Unit> {
    override fun invoke(status: Resource.Status) {
        val cartFragmentViewModel: CartFragmentViewModel? = cartFragment.getCartViewModel()
        if (cartFragmentViewModel != null) {
            val repo: CartRepoImpl = cartFragmentViewModel.cartRepo
            // Dispatches on the declaration order of Resource.Status
            when (status.ordinal) {
                // Posts a loading resource with no data; postValue allows this to be called from
                // any thread.
                2 -> {
                    val calculateCartLiveData: MutableLiveData<Resource<CalculateCart>> =
                        repo.calculateCartLiveData
                    calculateCartLiveData.postValue(Resource.loading(null))
                }
                0 -> {
                    // isRefreshPending is cleared only after the calculateCart call returns.
                    repo.calculateCart()
                    cartFragmentViewModel.isRefreshPending = false
                }
                1 -> {
                    val calculateCartLiveData: MutableLiveData<Resource<CalculateCart>> =
                        repo.calculateCartLiveData
                    // Posts an error with null data and an empty message; any ordinal other than
                    // 0, 1 or 2 reaches the empty branch and does nothing.
                    calculateCartLiveData.postValue(Resource.error(data = null, message = ""))
                }
                else -> {
                }
            }
        }
    }
}
