package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnUpdateData
import com.zomato.lifecycle.Transformations

/**
 * A dish being customised: the add-ons added and taken off, as changes of its mini cart strip.
 */
class MenuCustomisationViewModel(val customisationRepo: CustomisationRepo) : ViewModel() {

    class CustomisationRepo(val menuItem: ZMenuItem)

    /** How many of a group's add-on may be taken: the group's maximum. */
    class CustomisationHelper {
        fun getGroupItemsConfig(group: ZMenuGroup, item: ZMenuItem): Int = item.maxQuantity ?: group.max
    }

    private val customisationHelper = CustomisationHelper()
    val addOnUpdateLD = MutableLiveData<AddOnUpdateData?>()
    /** The mini cart strip's change for each add-on update. */
    val miniCartUpdateLD: LiveData<Any?> = Transformations.map(addOnUpdateLD, CallbackDispatcher(this, 3))

    fun getCustomisationHelper() = customisationHelper
}
