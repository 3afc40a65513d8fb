/*
 * Holds the promo page's state and talks to PromoService with the cart from initModel.
 * getPromosV2Data loads the voucher cards into rvItemsLD behind a loading or error overlay.
 * onPromoCodeEntered sends a code to be applied and reports either the applied code or the
 * server's error, which markVoucherError also writes into the matching card. resolveAction routes
 * card taps to applying, to details toggling through a channel, to copying, to opening a page for
 * result, or to the host. The typed code is saved in the SavedStateHandle so the field can be
 * refilled when the view model is recreated.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.app.RequestWrapper
import com.application.zomato.routers.DeepLinkRouter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.newpromos.repo.PromoService
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoVoucher
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoVoucherSnippetData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The offers pages' state. On the promo page of [initModel]'s cart it lists the server's vouchers
 * and applies a typed or picked code, which the server checks against the cart; the code the user
 * is working on is kept in [handle].
 */
class PromoFlowViewModel(
    private val initModel: PromoActivityIntentModel? = null,
    private val handle: SavedStateHandle = SavedStateHandle(),
    private val service: () -> PromoService = { RequestWrapper.createService(PromoService::class.java) },
) : ViewModel() {

    /** The actions the page asks its host to run. */
    val actionLD: MutableLiveData<ActionItemData> = SingleLiveEvent()

    // Fired once after a successful load.
    private val startTransitionLD: MutableLiveData<Unit> = SingleLiveEvent()
    private val headerLD = MutableLiveData<String?>()
    private val searchBarLD = MutableLiveData<String?>()
    private val updateInputEditTextLD: MutableLiveData<String> = SingleLiveEvent()
    // Holds PromoVoucherSnippetData cards. resolveAction and markVoucherError search it by voucher
    // code, and markVoucherError changes cards in place.
    private val rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    private val nitroOverlayLD = MutableLiveData<NitroOverlayData>()
    private val onPromoCodeSelected: MutableLiveData<String> = SingleLiveEvent()
    private val showPromoErrorMessageLD = MutableLiveData<String?>()
    private val showLoaderLD = MutableLiveData<Boolean>()
    private val showLoaderOnPromoLD = MutableLiveData<Boolean>()
    private val openBottomSheet: MutableLiveData<PromoVoucher> = SingleLiveEvent()
    private val promoCodeTapped: MutableLiveData<String> = SingleLiveEvent()
    private val triggerIntentFlow: MutableLiveData<Intent> = SingleLiveEvent()
    private val showAlertLiveEvent: MutableLiveData<AlertData> = SingleLiveEvent()
    // Carries the list position of a card changed in place, so only that row needs redrawing.
    private val updateAccordionAdditionalInfoV2: MutableLiveData<Int> = SingleLiveEvent()

    /** Codes of the voucher cards whose details are to be shown or hidden. */
    val accordionSnippetActionDataChannel = Channel<String>(Channel.UNLIMITED)

    // The latest apply request. While it is active, isPromoApplyAllowed is false.
    private var applyJob: Job? = null

    init {
        // Refills the field with the last code the user tried, if one was saved.
        handle.get<String>(KEY_ENTERED_CODE)?.let { updateInputEditTextLD.value = it }
    }

    fun getStartTransitionLD(): LiveData<Unit> = startTransitionLD
    fun getHeaderLD(): LiveData<String?> = headerLD
    fun getSearchBarLD(): LiveData<String?> = searchBarLD
    fun getUpdateInputEditTextLD(): LiveData<String> = updateInputEditTextLD
    fun getRvItemsLD(): LiveData<List<UniversalRvData>> = rvItemsLD
    fun getNitroOverlayLD(): LiveData<NitroOverlayData> = nitroOverlayLD
    fun getOnPromoCodeSelected(): LiveData<String> = onPromoCodeSelected
    fun getShowPromoErrorMessageLD(): LiveData<String?> = showPromoErrorMessageLD
    fun getShowLoaderLD(): LiveData<Boolean> = showLoaderLD
    fun getShowLoaderOnPromoLD(): LiveData<Boolean> = showLoaderOnPromoLD
    fun getOpenBottomSheet(): LiveData<PromoVoucher> = openBottomSheet
    fun getPromoCodeTapped(): LiveData<String> = promoCodeTapped
    // The same LiveData as actionLD.
    fun getTriggerAutoPaymentFlowLD(): LiveData<ActionItemData> = actionLD
    fun getTriggerIntentFlow(): LiveData<Intent> = triggerIntentFlow
    fun getShowAlertLiveEvent(): LiveData<AlertData> = showAlertLiveEvent
    fun getUpdateAccordionAdditionalInfoV2(): LiveData<Int> = updateAccordionAdditionalInfoV2

    /** Loads the vouchers of the cart; a failure shows the overlay's retry. */
    fun getPromosV2Data() {
        // Without a cart model nothing loads and the overlay is left as it was.
        val model = initModel ?: return
        showLoaderLD.value = true
        nitroOverlayLD.value = overlay(OVERLAY_LOADING)
        viewModelScope.launch {
            val answer = try {
                service().getPromos(cartBody(model, null))
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that viewModelScope can stop the coroutine. Any
                // other failure counts as a failed load.
                throw e
            } catch (e: Exception) {
                null
            }
            showLoaderLD.value = false
            // Only a status of exactly "success" counts. A null answer or any other status shows
            // the error overlay, whose retry calls this method again.
            if (answer?.status != "success") {
                nitroOverlayLD.value = overlay(OVERLAY_ERROR)
                return@launch
            }
            headerLD.value = answer.title
            searchBarLD.value = answer.subtitle
            // Each voucher becomes a card; missing vouchers give an empty list.
            rvItemsLD.value = answer.vouchers.orEmpty().map { PromoVoucherSnippetData(it) }
            nitroOverlayLD.value = overlay(OVERLAY_NONE)
            startTransitionLD.value = Unit
        }
    }

    /** A code can be applied while no other one is being checked. */
    fun isPromoApplyAllowed(): Boolean = initModel != null && applyJob?.isActive != true

    /** Asks the server to apply [code] to the cart: applied, it is the page's result, else its error shows. */
    fun onPromoCodeEntered(code: String) {
        val model = initModel ?: return
        // Normalises the code: " save50 " becomes "SAVE50". A code that is only spaces ends here
        // without a request.
        val promoCode = code.trim().uppercase()
        if (promoCode.isEmpty()) return
        // Saved before the request, so the field can be refilled even if the page is recreated
        // while the request runs.
        handle[KEY_ENTERED_CODE] = promoCode
        // Clears any earlier error before the new attempt.
        showPromoErrorMessageLD.value = null
        showLoaderOnPromoLD.value = true
        applyJob = viewModelScope.launch {
            val answer = try {
                service().applyPromo(cartBody(model, promoCode))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            showLoaderOnPromoLD.value = false
            when {
                // A network or parse failure shows an alert with the code, and no card is marked.
                answer == null -> showAlertLiveEvent.value = AlertData(
                    TextData(ResourceUtils.getString(R.string.something_went_wrong)),
                    TextData(promoCode)
                )
                // The server's returned code is preferred; the normalised code is used when the
                // server gives none.
                answer.isApplied -> onPromoCodeSelected.value = answer.code ?: promoCode
                else -> {
                    showPromoErrorMessageLD.value = answer.message
                    // Looks for a card with the normalised code, so a typed code that matches no
                    // card only shows the field's error.
                    markVoucherError(promoCode, answer.message)
                }
            }
        }
    }

    /** A picked voucher's code goes into the field and is applied. */
    fun onVoucherCodeSelected(voucher: PromoVoucherSnippetData) {
        // A card whose voucher has no code is ignored.
        val code = voucher.voucher?.getVoucherCode() ?: return
        updateInputEditTextLD.value = code
        onPromoCodeEntered(code)
    }

    /**
     * Runs a tapped [action] for [promoCode]: a voucher's apply (one the cart can't use shows its
     * details first), its details, its code into the field, a page opened for result; the rest goes
     * to the host.
     */
    fun resolveAction(source: String?, action: ActionItemData?, promoCode: String?) {
        // The card is found by code among the loaded cards, and is null if none matches.
        val voucher = rvItemsLD.value?.firstOrNull { (it as? PromoVoucherSnippetData)?.voucher?.getVoucherCode() == promoCode } as? PromoVoucherSnippetData
        when (action?.actionType) {
            null -> return
            TYPE_APPLY_VOUCHER -> voucher?.let {
                // A voucher with an error opens its sheet instead of being applied. Otherwise the
                // code is applied only if no other apply is running and a cart model exists.
                if (it.voucher?.getError() != null) openBottomSheet.value = it.voucher else if (isPromoApplyAllowed()) onVoucherCodeSelected(it)
            }
            // The channel is unlimited, so trySend does not drop codes while the channel is open.
            TYPE_TOGGLE_DETAILS -> promoCode?.let { accordionSnippetActionDataChannel.trySend(it) }
            TYPE_COPY_CODE -> promoCode?.let { promoCodeTapped.value = it }
            // Only a String in actionData is used, as the URI handed to DeepLinkRouter. Any other
            // type does nothing.
            TYPE_OPEN_FOR_RESULT -> (action.actionData as? String)?.let {
                triggerIntentFlow.value = Intent(ResourceUtils.getContext(), DeepLinkRouter::class.java).putExtra(DeepLinkRouter.EXTRA_URI, it)
            }
            else -> actionLD.value = action
        }
    }

    /** A page opened for result came back done: the vouchers may have changed. */
    fun onActivityResult(result: ActivityResultData) {
        // Any other result code leaves the list as it is.
        if (result.resultCode == Activity.RESULT_OK) getPromosV2Data()
    }

    private fun markVoucherError(code: String, message: String?) {
        val items = rvItemsLD.value ?: return
        val position = items.indexOfFirst { (it as? PromoVoucherSnippetData)?.voucher?.getVoucherCode() == code }
        // indexOfFirst gives -1 when no card matches, and getOrNull then returns null, so unknown
        // codes are ignored.
        val voucher = items.getOrNull(position) as? PromoVoucherSnippetData ?: return
        // The card object is changed in place; the LiveData list is not replaced, so the position
        // event is what redraws it.
        voucher.errorText = message
        voucher.isExpanded = true
        updateAccordionAdditionalInfoV2.value = position
    }

    private fun overlay(type: Int) = NitroOverlayData().apply {
        overlayType = type
        ncvType = 1
        // Only the error overlay gets a retry listener.
        ncvRefreshClickListener = if (type != OVERLAY_ERROR) null else object : OnViewClickListener {
            override fun onClick(view: View?) = getPromosV2Data()
        }
    }

    // Builds a body such as {"res_id": …, "items": [{"item_id": …, "quantity": …}], "promo_code":
    // "SAVE50"}, with one item entry per entry of the model's items.
    private fun cartBody(model: PromoActivityIntentModel, promoCode: String?) = JsonObject().apply {
        addProperty("res_id", model.resId)
        add("items", JsonArray().apply {
            model.items.forEach { (itemId, quantity) ->
                add(JsonObject().apply {
                    addProperty("item_id", itemId)
                    addProperty("quantity", quantity)
                })
            }
        })
        // promo_code is left out when loading vouchers and included when applying.
        promoCode?.let { addProperty("promo_code", it) }
    }

    companion object {
        const val TYPE_APPLY_VOUCHER = "apply_voucher"
        const val TYPE_TOGGLE_DETAILS = "toggle_voucher_details"
        const val TYPE_COPY_CODE = "copy_voucher_code"
        const val TYPE_OPEN_FOR_RESULT = "open_for_result"
        private const val KEY_ENTERED_CODE = "entered_code"
        private const val OVERLAY_NONE = 0
        private const val OVERLAY_ERROR = 1
        private const val OVERLAY_LOADING = 2
    }
}
