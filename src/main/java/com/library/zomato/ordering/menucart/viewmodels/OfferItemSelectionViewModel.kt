package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.models.CartDialogTracker
import com.library.zomato.ordering.menucart.models.OfferItemSelectionSheetModel
import com.library.zomato.ordering.menucart.repo.CartFreebieRepo
import com.library.zomato.ordering.menucart.repo.FreebieHandler

/**
 * The offer item selection sheet: in "change" mode the availed freebie is swapped for the
 * selected one, in "add" mode the selection is added, in "remove" mode the availed one removed.
 */
class OfferItemSelectionViewModel(
    private val sheetModel: OfferItemSelectionSheetModel,
    val cartRepo: CartFreebieRepo,
    val offerId: String?,
    val source: String?,
    val cartDialogTracker: CartDialogTracker
) : ViewModel() {

    val freebieHandler = FreebieHandler(cartRepo)

    val isChangeFreebie: LiveData<Boolean> = MutableLiveData(sheetModel.mode == "change")
    val isAddFreebie: LiveData<Boolean> = MutableLiveData(sheetModel.mode == "add")
    val isRemoveFreebie: LiveData<Boolean> = MutableLiveData(sheetModel.mode == "remove")

    init {
        freebieHandler.selectedFreebie = cartRepo.freebieAvailedByUser
    }

    fun getSheetModel(): OfferItemSelectionSheetModel = sheetModel
}
