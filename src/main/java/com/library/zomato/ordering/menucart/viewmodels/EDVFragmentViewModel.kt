package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.EDVTabData
import com.zomato.lifecycle.Transformations
import com.zomato.ui.atomiclib.data.ColorData

/**
 * A combo being put together group by group: the item chosen for each group, the group open now, and the
 * group tabs.
 */
class EDVFragmentViewModel(val comboRepo: ComboRepo?, private val comboDetails: ComboDetails?) : ViewModel() {

    /** The combo dish and the item chosen for each of its groups (null: not chosen yet). */
    class ComboRepo(val menuItem: ZMenuItem) {
        val selectedItems: MutableList<ZMenuItem?> = MutableList(menuItem.groups?.size ?: 0) { null }
    }

    class ComboDetails(val groupNavigationDetails: GroupNavigationDetails?)

    class GroupNavigationDetails(
        val checkedColor: ColorData?,
        val active: EDVTabData.TabState?,
        val selected: EDVTabData.TabState?,
        val default: EDVTabData.TabState?,
    )

    val currentGroupPosition = MutableLiveData(0)
    /** The group tabs, as a ConsumableEvent, each time the open group changes. */
    val tabsLD: LiveData<Any?> = Transformations.map(currentGroupPosition, CallbackDispatcher(this, 2))

    fun getComboDetails(): ComboDetails? = comboDetails

    /** The first group with no item chosen; -1 when all have one. */
    fun getFirstPendingGroupPosition(): Int = comboRepo?.selectedItems?.indexOfFirst { it == null } ?: -1
}
