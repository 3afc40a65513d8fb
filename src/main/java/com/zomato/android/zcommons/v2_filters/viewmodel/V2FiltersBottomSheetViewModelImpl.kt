/*
 * Keeps the filters sheet's state in LiveData: the init model with the secondary button's data,
 * the set of selected filter strings, and the latest click action. A secondary button click clears
 * the selection. If the button carries a click action, it is also published on actionLD for
 * observers.
 */
package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import java.io.Serializable

/**
 * The filters sheet: the filters picked, and its secondary button ("clear"), which drops them all
 * and runs the button's action.
 */
class V2FiltersBottomSheetViewModelImpl : ViewModel() {

    class V2FiltersInitModel(private val secondaryActionButtonData: ButtonData?) : Serializable {
        fun getSecondaryActionButtonData(): ButtonData? = secondaryActionButtonData
    }

    /**
     * Kept private and mutable; getV2FiltersInitModelLD exposes it read-only.
     */
    private val initModelLD = MutableLiveData<V2FiltersInitModel?>()
    /**
     * Starts as an empty set, never null, so observers can read it without a null check.
     */
    val selectedFiltersLD = MutableLiveData<Set<String>>(emptySet())
    val actionLD = MutableLiveData<ActionItemData>()
    val secondaryButtonClickListener: OnViewClickListener = ViewCallbackDispatcher(this, 17)

    fun getV2FiltersInitModelLD(): LiveData<V2FiltersInitModel?> = initModelLD

    fun setInitModel(model: V2FiltersInitModel?) {
        // LiveData.setValue must be called on the main thread.
        initModelLD.value = model
    }

    fun onSecondaryButtonClicked(buttonData: ButtonData?) {
        selectedFiltersLD.value = emptySet()
        // When the button or its action is null, actionLD keeps its old value and observers get no
        // new event.
        buttonData?.clickAction?.let { actionLD.value = it }
    }
}
