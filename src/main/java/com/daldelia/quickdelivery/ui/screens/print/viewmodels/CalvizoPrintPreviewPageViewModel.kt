/*
 * Keeps the chosen copies, colour, orientation and side for one print job, and asks the server for
 * a new price after each change. Every fetch cancels the previous call and clears the price first.
 * So priceLD holds null while a request is out, after one fails or after one returns no body;
 * otherwise it holds the price for the latest settings. A response also fills printId, productId,
 * pages and the preview image URL.
 */
package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.ui.screens.print.repository.CalvizoPrintRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The preview of a print job: the settings picked for file [orderId], and the price the server
 * gives for them, asked again after each change; the page's snippet taps go to [interactionProvider].
 */
class CalvizoPrintPreviewPageViewModel(
    val orderId: String,
    val flowType: String,
    private val repository: CalvizoPrintRepository,
    val interactionProvider: CalvizoSnippetInteractionProvider,
) : ViewModel() {

    /**
     * Starts at one copy, black and white, portrait and single-sided; these are the values of the
     * first price request.
     */
    var copies = 1
        private set
    var colorSelection: String? = COLOR_BW
        private set
    var orientationSelection: String? = ORIENTATION_PORTRAIT
        private set
    var sideSelection: String? = SIDE_SINGLE
        private set

    var printId: String? = null
        private set
    var productId = 0
        private set
    var pages = 0
        private set
    var currentPrice: Int? = null
        private set
    var addedToCart = false

    val previewImageUrl = MutableLiveData<String?>()
    private val _priceLD = MutableLiveData<Int?>()
    val priceLD: LiveData<Int?> get() = _priceLD
    /**
     * The one call in flight, kept so that a newer fetch or onCleared can cancel it.
     */
    private var pending: Call<CalvizoPrintRepository.PrintPriceResponse>? = null

    fun setCopies(count: Int) {
        // Counts below one and unchanged counts send no request: decrementing from 1 asks for 0,
        // and that is ignored.
        if (count < 1 || count == copies) return
        copies = count
        fetchPrice()
    }

    fun setColor(choice: String?) = update { colorSelection = choice }

    fun setOrientation(choice: String?) = update { orientationSelection = choice }

    fun setSide(choice: String?) = update { sideSelection = choice }

    /**
     * Unlike setCopies, the three setters that use this refetch even when the choice has not
     * changed.
     */
    private fun update(change: () -> Unit) {
        change()
        fetchPrice()
    }

    /** Asks the server for the price of the current settings; an older request still running is dropped. */
    fun fetchPrice() {
        pending?.cancel()
        // Clearing the price here makes observers see null, which the preview fragment uses to
        // disable adding to cart until the new price arrives.
        currentPrice = null
        _priceLD.value = null
        val call = repository.getPrice(orderId, copies, colorSelection, orientationSelection, sideSelection)
        pending = call
        call.enqueue(object : Callback<CalvizoPrintRepository.PrintPriceResponse> {
            override fun onResponse(call: Call<CalvizoPrintRepository.PrintPriceResponse>, response: Response<CalvizoPrintRepository.PrintPriceResponse>) {
                // A response without a body, such as an HTTP error, leaves every field as it was
                // and the price null.
                val body = response.body() ?: return
                // A cancelled call's late response must not overwrite the results for newer
                // settings.
                if (call.isCanceled) return
                printId = body.printId
                productId = body.productId
                pages = body.pages
                currentPrice = body.price
                // postValue works from any thread; several values posted in quick succession may
                // reach observers only as the last one.
                previewImageUrl.postValue(body.previewImageUrl)
                _priceLD.postValue(body.price)
            }

            override fun onFailure(call: Call<CalvizoPrintRepository.PrintPriceResponse>, t: Throwable) {
                // Failures of cancelled calls are skipped; a real failure leaves the price null.
                if (!call.isCanceled) _priceLD.postValue(null)
            }
        })
    }

    override fun onCleared() {
        // Cancelling here stops a late callback from writing into a view model that is no longer
        // used.
        pending?.cancel()
        pending = null
        super.onCleared()
    }

    companion object {
        const val COLOR_BW = "bw"
        const val COLOR_COLOR = "color"
        const val ORIENTATION_PORTRAIT = "portrait"
        const val SIDE_SINGLE = "single"
    }
}
