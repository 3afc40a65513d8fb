package com.library.zomato.ordering.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData

/**
 * The pills of the Money V2 home list and the one selected.
 */
class MoneyV2HomeListViewModel : ViewModel() {

    val pillsLD = MutableLiveData<List<GenericPillData>>()
    val selectedPillLD = MutableLiveData<GenericPillData>()

    fun setPills(pills: List<GenericPillData>) {
        if (pillsLD.value == null) pillsLD.value = pills
    }

    /** Makes the pill with [id] the selected one. */
    fun selectPill(id: String?) {
        val pills = pillsLD.value ?: return
        pills.forEach { it.setSelected(it.getId() == id) }
        pillsLD.value = pills
        pills.firstOrNull { it.getId() == id }?.let { selectedPillLD.value = it }
    }

    companion object {
        const val TAG = "MoneyV2HomeListViewModel"
    }
}
