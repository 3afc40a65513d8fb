/*
 * Builds PromoFlowViewModel on each create call, passing the intent model and the SavedStateHandle
 * supplied by the saved-state factory.
 */
package com.library.zomato.ordering.offerwall.view

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.newpromos.viewmodel.PromoFlowViewModel

/**
 * Makes the promo page's view model for the cart of [initModel], with [owner]'s saved state.
 */
class ViewModelFactory(private val initModel: PromoActivityIntentModel, owner: SavedStateRegistryOwner) :
    AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * key and modelClass are not read; the new view model is cast to T unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        PromoFlowViewModel(initModel, handle) as T
}
