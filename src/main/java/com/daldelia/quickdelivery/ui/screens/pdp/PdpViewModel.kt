/*
 * Holds one product page's state: the title and product id read from the argument bundle, and a
 * LiveData count of that product in the cart. addToCart raises the count, and
 * PDPBottomSheetFragment observes it.
 */
package com.daldelia.quickdelivery.ui.screens.pdp

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.ui.screens.pdp.data.PdpRepository
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment

/**
 * A product's page: its title from [pdpData] and how many of it are in the cart.
 */
class PdpViewModel(
    val productRepository: PdpRepository,
    val cartRepository: PdpRepository,
    pdpData: Bundle?,
    val interactionProvider: CalvizoSnippetInteractionProvider,
) : ViewModel() {

    val title: String? = pdpData?.getString(PDPBottomSheetFragment.ARG_TITLE)
    /**
     * Without a product id the title serves as the key, and with neither the key is the empty
     * string; a bundle holding only the title "Milk" counts under "Milk".
     */
    private val productId: String = pdpData?.getString(PDPBottomSheetFragment.ARG_PRODUCT_ID) ?: title.orEmpty()
    val quantityLD = MutableLiveData(productRepository.getQuantity(productId))

    fun addToCart() {
        // The starting count is read from productRepository, but each addition goes through
        // cartRepository; addToCart returns the new total, e.g. 2 after a count of 1.
        quantityLD.value = cartRepository.addToCart(productId)
    }
}
