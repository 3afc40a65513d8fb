/*
 * Declares the view model for the save-address form, joining text input, row, search-view,
 * search-result, form-field and action-item callbacks into one type. Unlike
 * AddressViewModelContract it exposes state through functions rather than properties. These return
 * LiveData for observable state and SingleLiveEvent for one-off signals.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.viewModels.ViewModelInteraction
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.views.LocationSearchCallback
import com.zomato.library.locations.address.v2.views.LocationSearchView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemInteraction
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.ZFormFieldType2VH

interface SaveAddressViewModel2 : AddressTextProvider, AddressItemViewModel.Interaction,
    AddressActions,
    LocationSearchView.Callbacks, LocationSearchCallback, ViewModelInteraction, ZFormFieldType2VH.Interaction,
    ActionItemInteraction {
    /**
     * The list itself may be null, which is separate from being empty.
     */
    fun itemsLiveData(): LiveData<List<UniversalRvData>?>

    fun loadingAnimator(): ObjectAnimator?

    fun setAnimator(animator: ObjectAnimator?)

    fun onSaveClicked()

    fun currentTitle(): String?

    fun enabledButtonColor(): ColorData?

    fun backgroundColor(): ColorData?

    fun disabledButtonColor(): ColorData?

    fun isSaveEnabled(): Boolean

    /**
     * Typed String?, whereas AddressViewModelContract's titleText is LiveData<TextData?>, so one
     * shared value cannot serve both.
     */
    fun titleText(): LiveData<String?>

    /**
     * MutableLiveData, so callers holding it can post a new hint directly.
     */
    fun inputHint(): MutableLiveData<String?>

    /**
     * Returns a non-null config at once, and starterConfigLiveData is the nullable observable
     * form.
     */
    fun starterConfig(): LocationSearchActivityStarterConfig

    fun starterConfigLiveData(): LiveData<LocationSearchActivityStarterConfig?>

    fun getResolveClickAction(): LiveData<ActionItemData?>

    fun addressResultEvent(): SingleLiveEvent<AddressResultModel?>

    fun starterConfigEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig?>

    fun onClearInput()

    fun saveState(): MediatorLiveData<*>

    fun combinedState(): MediatorLiveData<*>

    fun backEvent(): SingleLiveEvent<*>

    fun errorText(): LiveData<String?>

    fun errorCount(): LiveData<Int?>

    fun isFetching(): Boolean

    fun clearErrors()

    fun firstItem(): LiveData<UniversalRvData?>

    /**
     * Star-projected, so a value can be read as Any?, but setting one needs an unchecked cast.
     */
    fun searchQuery(): MutableLiveData<*>

    fun setSelected(selected: Boolean)

    fun toggleState(): LiveData<Boolean?>

    fun toggleEvent(): SingleLiveEvent<Boolean?>

    fun secondaryButton(): LiveData<ButtonData?>

    /**
     * Typed as SingleLiveEvent while secondaryButton is plain LiveData, so the two buttons are
     * observed through different types.
     */
    fun primaryButton(): SingleLiveEvent<ButtonData?>

    fun onTagSelected(tag: String)

    fun visibleFlag(): LiveData<Boolean?>

    fun onFormFieldChanged(data: FormFieldDataType2?)

    fun stepCount(): LiveData<Int?>

    fun setLocationId(id: Long)

    fun onLoadComplete()

    fun dismissDialog()

    /**
     * Already declared by an extended interface, hence override, and it stays abstract here.
     */
    override fun onBackPressed(): Boolean

    override fun setCurrentLocation(location: Location)

    fun isValidInput(title: String?, showError: Boolean): Boolean
}
