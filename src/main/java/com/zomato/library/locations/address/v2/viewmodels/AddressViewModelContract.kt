/*
 * Declares the full surface of an address-picking view model by joining input text, row callbacks,
 * search-view callbacks and AddressActions with observable state for the map, list, buttons,
 * messages and errors. Views observe the LiveData fields to render and observe the SingleLiveEvent
 * fields for one-off actions. They report user input and map movement back through the on*
 * methods. Loading is exposed both as observable progress and as the plain isFetching flag.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.LocationSelection
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.NetworkResponse
import com.zomato.library.locations.address.v2.views.LocationSearchView
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData
import kotlin.Pair

interface AddressViewModelContract :
    AddressTextProvider,
    AddressItemViewModel.Interaction,
    LocationSearchView.Callbacks,
    AddressActions {

    /**
     * Star-projected, so observers read values as Any? and nothing typed can be posted through
     * this reference.
     */
    val combinedState: MediatorLiveData<*>

    /**
     * Read-only here, and setAnimator is the only writer this contract offers, so the view that
     * builds the animator hands it in.
     */
    val loadingAnimator: ObjectAnimator?
    fun setAnimator(animator: ObjectAnimator?)

    val showShimmer: MediatorLiveData<*>
    val loadState: LiveData<LoadState>
    val items: List<UniversalRvData>

    val titleText: LiveData<TextData?>
    val subtitle: LiveData<String?>
    val descriptionText: LiveData<String?>
    val headerTitle: LiveData<String?>

    val searchBarConfig: LiveData<SearchBarConfig?>
    val searchCount: LiveData<Int?>
    val itemCount: LiveData<Int?>

    val currentLatLng: LiveData<ZLatLng?>
    val mapBounds: LiveData<LatLngBounds?>
    val mapData: LiveData<MapData?>
    val snappingConfig: LiveData<ZomatoLocation.SnappingConfig?>
    val centerLatLng: LiveData<ZLatLng?>
    val mapFooter: LiveData<LocationMapFooter?>
    val headerInfo: LiveData<HeaderInfo?>
    val mapLoaded: LiveData<Boolean?>

    val poiList: LiveData<List<POIData>?>
    /**
     * Plain value, not LiveData: changes made through setLocationId raise no notification, so
     * readers must poll it.
     */
    val lastLocationId: Long
    fun setLocationId(id: Long)

    val primaryButton: LiveData<ButtonData?>
    val secondaryButton: LiveData<ButtonData?>
    val tertiaryButton: LiveData<ButtonData?>
    val saveEnabled: LiveData<Boolean?>
    val detectEnabled: LiveData<Boolean?>
    val locationEnabled: LiveData<Boolean?>
    val progressVisible: LiveData<Boolean?>
    /**
     * Unlike progressVisible, this is a plain Boolean read on demand, and observers are not told
     * when it changes.
     */
    val isFetching: Boolean
    fun clearSelection()
    fun setLoading(loading: Boolean)

    val errorMessage: LiveData<MessageData?>
    val locationPromptModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>
    val message: LiveData<MessageData?>
    fun clearErrors()
    fun onRetry()

    // Events
    val addressResultEvent: SingleLiveEvent<AddressResultModel?>
    val selectionEvent: SingleLiveEvent<LocationSelection?>
    val actionEvent: SingleLiveEvent<ActionItemData?>
    /**
     * Star-projected events carry untyped payloads, and observers must cast to whatever the
     * implementation posts.
     */
    val navigationEvent: SingleLiveEvent<*>
    val starterConfigEvent: SingleLiveEvent<LocationSearchActivityStarterConfig?>
    val searchLaunchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig?>
    val toastEvent: SingleLiveEvent<*>
    /**
     * Void cannot be instantiated, so null is the only possible payload and the event signals only
     * that it fired.
     */
    val finishEvent: SingleLiveEvent<Void?>
    /**
     * Non-null Pair of two Strings, the same type that setLocationPair accepts.
     */
    val locationPairEvent: SingleLiveEvent<Pair<String, String>>
    val networkEvent: SingleLiveEvent<NetworkResponse?>

    fun updateMapFooter(footer: LocationMapFooter)
    fun showPinLocation(pinLocationInfo: PinLocationInfo?)
    fun onActionClicked(actionItemData: ActionItemData?)
    fun onReverseGeocoded(data: LocationFromLatLngResponse?)
    fun onMapMoved(latLng: ZLatLng)
    fun onSearchCleared()
    /**
     * Unlike the other handlers it returns a Boolean, so the caller receives a result for each
     * back press.
     */
    fun onBackPressed(): Boolean

    fun setSubmitEnabled(enabled: Boolean)

    fun onMapReady()
    fun onLocationChanged(loc: ZomatoLocation)

    fun resetState()

    fun reloadAddress()

    fun showMessage(message: String)

    fun dismissDialog()

    fun hideProgress(): Unit

    fun onButtonClicked(buttonData: ButtonData?)

    fun setLocationPair(pair: Pair<String, String>)
}
