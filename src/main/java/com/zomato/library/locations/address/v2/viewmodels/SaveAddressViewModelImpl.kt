/*
 * Holds the state of the address form and builds the save request. The list is a header row for
 * the location followed by the house, area and landmark fields. Edits arrive through onFieldSaved,
 * tag choices through onTagSelected and location changes through the search callbacks, and each
 * updates the LiveData the page observes. onSaveClicked validates the form, collects the non-blank
 * values into a form map and hands it to SaveAddressRepo; the result comes back into onSaveAnswer
 * through the saved mediator.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location
import com.application.zomato.R
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

/**
 * The address form: the location it is for, the house / area / landmark fields, a tag (home, work
 * or a name of the user's own), whether it becomes the default address, and saving it through
 * [repo]. Saving asks [isValidInput] first.
 */
class SaveAddressViewModelImpl(
    private val source: String?,
    private val repo: SaveAddressRepo = SaveAddressRepo(),
) : ViewModel(), SaveAddressViewModel2 {

    /**
     * Starts as the current location and may be null; refreshAddressForm, onLocationSearchResult
     * and setCurrentLocation replace or edit it.
     */
    private var location: ZomatoLocation? = LocationKitUtils.getCurrentLocation()
    /**
     * 0 means a new address; any other value is sent as address_id.
     */
    private var addressId = 0L
    /**
     * Set only by onLocationPicked and sent as place_id.
     */
    private var placeId: String? = null
    private var animator: ObjectAnimator? = null

    /**
     * The same header instance stays in the list and is edited in place; its title prefers
     * entityTitle over displayTitle.
     */
    private val header = LocationSearchViewData(location?.entityTitle ?: location?.displayTitle, location?.displaySubtitle, location)
    /**
     * Order matters, because onAddressSubmitted moves to the next entry of this list. The area
     * field starts with the header's title.
     */
    private val fields = listOf(
        AddressField(FIELD_HOUSE, ResourceUtils.getString(R.string.address_field_house), isRequired = true),
        AddressField(FIELD_AREA, ResourceUtils.getString(R.string.address_field_area), header.title, isRequired = true),
        AddressField(FIELD_LANDMARK, ResourceUtils.getString(R.string.address_field_landmark)),
    )
    /**
     * The header is at index 0, so the field rows sit at positions 1 to 3.
     */
    private val items = MutableLiveData<List<UniversalRvData>?>(listOf<UniversalRvData>(header) + fields)
    private val title = MutableLiveData<String?>(ResourceUtils.getString(R.string.address_form_title))
    private val inputText = MutableLiveData<String?>()
    private val hint = MutableLiveData<String?>(ResourceUtils.getString(R.string.address_field_name))
    private val query = MutableLiveData<String?>()
    private val selectedTag = MutableLiveData<String?>()
    private val otherTagShown = MutableLiveData<Boolean?>(false)
    private val isDefault = MutableLiveData<Boolean?>(false)
    private val defaultToggled = SingleLiveEvent<Boolean?>()
    private val error = MutableLiveData<String?>()
    private val errorPosition = MutableLiveData<Int?>()
    private val step = MutableLiveData<Int?>()
    private val changedItem = MutableLiveData<UniversalRvData?>()
    private val clickAction = MutableLiveData<ActionItemData?>()
    /**
     * starterConfig() reads location, so this initializer must stay below location's declaration;
     * Kotlin runs property initializers from top to bottom.
     */
    private val starterConfigState = MutableLiveData<LocationSearchActivityStarterConfig?>(starterConfig())
    private val starterConfigEvents = SingleLiveEvent<LocationSearchActivityStarterConfig?>()
    private val addressResults = SingleLiveEvent<AddressResultModel?>()
    private val back = SingleLiveEvent<Void?>()
    private val secondary = MutableLiveData<ButtonData?>(
        ButtonData(ResourceUtils.getString(R.string.address_form_cancel), clickAction = ActionItemData(ACTION_CANCEL)),
    )
    private val primary = SingleLiveEvent<ButtonData?>().apply {
        value = ButtonData(ResourceUtils.getString(R.string.address_form_save))
    }

    /** Whether the form may be saved now: the required fields filled, a tag chosen, no save running. */
    private val saveEnabled = MediatorLiveData<Boolean>().apply {
        // All three sources recompute the same predicate; like any MediatorLiveData source, they
        // fire only while saveEnabled has an active observer.
        addSource(items) { value = isSaveEnabled() }
        addSource(selectedTag) { value = isSaveEnabled() }
        addSource(repo.loadStateLiveData) { value = isSaveEnabled() }
    }

    /** On each change of the save's state: whether the device is offline, so the page can say so. */
    val noNetworkLD: LiveData<Any?> = com.zomato.lifecycle.Transformations.map(repo.loadStateLiveData, com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher(this, 9))

    /** True once the server saved the address. */
    private val saved = MediatorLiveData<Boolean?>().apply {
        // Results reach onSaveAnswer only while something observes saveState(), because mediator
        // sources are inactive otherwise.
        addSource(repo.savedAddressLiveData) { onSaveAnswer(it) }
    }

    override fun itemsLiveData(): LiveData<List<UniversalRvData>?> = items

    override fun loadingAnimator(): ObjectAnimator? = animator

    override fun setAnimator(animator: ObjectAnimator?) {
        this.animator = animator
    }

    override fun onSaveClicked() {
        // A running save or a failed check stops here; the check also marks the first wrong row.
        if (isFetching() || !isValidInput(inputText.value, true)) return
        clearErrors()
        val values = LinkedHashMap<String, String>()
        // Values are trimmed and blank ones are left out: a house value of "  12B " is sent as
        // 12B, and a landmark made only of spaces is omitted. LinkedHashMap keeps the insertion
        // order.
        fields.forEach { field -> field.text?.trim()?.takeIf { it.isNotEmpty() }?.let { values[field.key] = it } }
        selectedTag.value?.let { values["tag"] = it }
        // The name is sent only with the other tag, and only when it is not blank.
        inputText.value?.trim()?.takeIf { it.isNotEmpty() && selectedTag.value == TAG_OTHER }?.let { values["name"] = it }
        // Always sent, as "true" or "false".
        values["is_default"] = (isDefault.value == true).toString()
        if (addressId != 0L) values["address_id"] = addressId.toString()
        // The city id and the coordinates are each added only when known; lat and lon fall back to
        // entityLatitude and entityLongitude.
        location?.cityId?.let { values["city_id"] = it.toString() }
        (location?.lat ?: location?.entityLatitude)?.let { values["lat"] = it.toString() }
        (location?.lon ?: location?.entityLongitude)?.let { values["lon"] = it.toString() }
        source?.let { values["source"] = it }
        placeId?.let { values["place_id"] = it }
        // The animation starts before the request, and the button is disabled after it, whatever
        // the mediator last computed.
        animator?.start()
        repo.saveAddress(values)
        saveEnabled.value = false
    }

    /**
     * Null resources are ignored. onLoadComplete stops the animation and recomputes the button; if
     * the load state is still LOADING this yields false, and the load-state source recomputes it
     * when the state changes.
     */
    private fun onSaveAnswer(resource: Resource<JsonObject>?) {
        resource ?: return
        onLoadComplete()
        if (resource.status != Resource.Status.SUCCESS) {
            // The server's message takes priority over the fallback string.
            error.value = resource.message ?: ResourceUtils.getString(R.string.address_save_failed)
            return
        }
        // The address is read from the response's "address" object; without one, the result is
        // still published, with a null address and the current location.
        val address = resource.data?.getAsJsonObject("address")?.let {
            CommonsKitHelper.getJsonConverter().fromJson(it, UserAddress::class.java)
        }
        addressResults.value = AddressResultModel(address, location)
        saved.value = true
    }

    override fun currentTitle(): String? = title.value

    override fun enabledButtonColor(): ColorData = ColorData("red", "500")

    override fun backgroundColor(): ColorData = ColorData("white")

    override fun disabledButtonColor(): ColorData = ColorData("grey", "500")

    /**
     * Example: with house filled, area blank and the tag home, this gives false. The other tag's
     * name is checked only in isValidInput.
     */
    override fun isSaveEnabled(): Boolean =
        repo.loadStateLiveData.value != LoadState.LOADING && selectedTag.value != null &&
            fields.none { it.isRequired && it.text.isNullOrBlank() }

    override fun titleText(): LiveData<String?> = title

    override fun inputHint(): MutableLiveData<String?> = hint

    override fun starterConfig(): LocationSearchActivityStarterConfig = LocationSearchActivityStarterConfig(source, location)

    override fun starterConfigLiveData(): LiveData<LocationSearchActivityStarterConfig?> = starterConfigState

    override fun getResolveClickAction(): LiveData<ActionItemData?> = clickAction

    override fun addressResultEvent(): SingleLiveEvent<AddressResultModel?> = addressResults

    override fun starterConfigEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig?> = starterConfigEvents

    override fun getInputText(): MutableLiveData<String?> = inputText

    override fun clearInput() {
        inputText.value = null
    }

    override fun onClearInput() = clearInput()

    override fun saveState(): MediatorLiveData<*> = saved

    override fun combinedState(): MediatorLiveData<*> = saveEnabled

    override fun backEvent(): SingleLiveEvent<*> = back

    override fun errorText(): LiveData<String?> = error

    /** The position of the first row found wrong by the last check. */
    override fun errorCount(): LiveData<Int?> = errorPosition

    /**
     * The same test as the first condition of isSaveEnabled.
     */
    override fun isFetching(): Boolean = repo.loadStateLiveData.value == LoadState.LOADING

    override fun resetAddressForm() {
        // The area goes back to the header's title rather than null; addressId and placeId are
        // kept.
        fields.forEach { it.text = if (it.key == FIELD_AREA) header.title else null }
        inputText.value = null
        selectedTag.value = null
        otherTagShown.value = false
        isDefault.value = false
        clearErrors()
    }

    override fun refreshAddressForm() {
        // A null current location keeps the previous one. A new list is published so observers see
        // the edited header.
        location = LocationKitUtils.getCurrentLocation() ?: location
        header.title = location?.entityTitle ?: location?.displayTitle
        header.subtitle = location?.displaySubtitle
        header.zomatoLocation = location
        items.value = listOf<UniversalRvData>(header) + fields
        // Rebuilt because the config captures the location.
        starterConfigState.value = starterConfig()
    }

    override fun clearErrors() {
        fields.forEach { it.error = null }
        error.value = null
        // Field errors live on the field objects, so the same list is set again to make observers
        // redraw.
        items.value = items.value
    }

    /** The location row, each time it changes. */
    override fun firstItem(): LiveData<UniversalRvData?> = changedItem

    override fun searchQuery(): MutableLiveData<*> = query

    /** Makes the address the default one, or not. */
    override fun setSelected(selected: Boolean) {
        // Does nothing when the value is unchanged, so defaultToggled fires only on a real change.
        if (isDefault.value == selected) return
        isDefault.value = selected
        defaultToggled.value = selected
    }

    override fun toggleState(): LiveData<Boolean?> = isDefault

    override fun toggleEvent(): SingleLiveEvent<Boolean?> = defaultToggled

    override fun secondaryButton(): LiveData<ButtonData?> = secondary

    override fun primaryButton(): SingleLiveEvent<ButtonData?> = primary

    override fun onTagSelected(tag: String) {
        selectedTag.value = tag
        // Only the other tag shows the name input; the tag is not checked against TAGS.
        otherTagShown.value = tag == TAG_OTHER
    }

    fun selectedTag(): LiveData<String?> = selectedTag

    /** Whether the own-name input (for the "other" tag) shows. */
    override fun visibleFlag(): LiveData<Boolean?> = otherTagShown

    override fun onFormFieldChanged(data: FormFieldDataType2?) {
        // Data without an id is ignored; null text is stored as empty.
        val id = data?.id ?: return
        onFieldSaved(id, data.text.orEmpty())
    }

    /** The position of the row to bring into view. */
    override fun stepCount(): LiveData<Int?> = step

    /** The saved address that this form edits; 0 for a new one. */
    override fun setLocationId(id: Long) {
        addressId = id
    }

    override fun onLoadComplete() {
        dismissDialog()
        saveEnabled.value = isSaveEnabled()
    }

    /** Stops the save button's loading animation. */
    override fun dismissDialog() {
        animator?.cancel()
    }

    override fun onBackPressed(): Boolean {
        // Always reports the press as handled: while a save runs it is swallowed, otherwise
        // backEvent is set.
        if (isFetching()) return true
        back.value = null
        return true
    }

    override fun setCurrentLocation(location: Location) {
        // Creates a location when none exists; only its user-defined coordinates change, and the
        // header stays as it is.
        val current = this.location ?: ZomatoLocation().also { this.location = it }
        current.userDefinedLatitude = location.latitude
        current.userDefinedLongitude = location.longitude
        starterConfigState.value = starterConfig()
    }

    /**
     * The form is valid when every required field has text, a tag is chosen, and the "other" tag
     * comes with a name ([title]). With [showError] the first wrong row is marked and its message
     * and position published.
     */
    override fun isValidInput(title: String?, showError: Boolean): Boolean {
        // The checks run in order and only the first failure is reported: with the area blank and
        // no tag chosen, only the area message shows.
        val missing = fields.firstOrNull { it.isRequired && it.text.isNullOrBlank() }
        val message = when {
            missing != null -> ResourceUtils.getFormattedString(R.string.address_field_missing, missing.hint)
            selectedTag.value == null -> ResourceUtils.getString(R.string.address_tag_missing)
            selectedTag.value == TAG_OTHER && title.isNullOrBlank() -> ResourceUtils.getString(R.string.address_name_missing)
            else -> return true
        }
        if (showError) {
            missing?.error = message
            error.value = message
            // A missing field points at its own row, e.g. the area at 2; tag and name errors point
            // at the last row, which is 3 with these fields.
            errorPosition.value = missing?.let { items.value?.indexOf(it) } ?: items.value?.lastIndex
            // Set again so the row shows the field's error.
            items.value = items.value
        }
        return false
    }

    override fun onLocationSearchResult(data: LocationSearchViewData) {
        // A result without a location keeps the old one.
        location = data.zomatoLocation ?: location
        header.title = data.title
        header.subtitle = data.subtitle
        header.zomatoLocation = location
        // The area is filled only when it is blank, so text the user typed is not overwritten.
        fields.first { it.key == FIELD_AREA }.takeIf { it.text.isNullOrBlank() }?.text = data.title
        starterConfigState.value = starterConfig()
        // Only the header is republished; items keeps its current list.
        changedItem.value = header
    }

    override fun onTextChanged(text: String) {
        query.value = text
    }

    /** "change_location" asks for another location; any other action runs as it is. */
    override fun onRightButtonClicked(actionItemData: ActionItemData?) {
        if (actionItemData?.actionType == ACTION_CHANGE_LOCATION) {
            starterConfigEvents.value = starterConfig()
        } else {
            clickAction.value = actionItemData
        }
    }

    /** A place picked for the area field: its address goes in, its id is sent with the form. */
    override fun onLocationPicked(address: String, value: String) {
        // Stored before onFieldSaved, so the id changes even when the area text stays the same.
        placeId = value
        onFieldSaved(FIELD_AREA, address)
    }

    override fun onFieldSaved(key: String, value: String) {
        // Unknown keys are ignored, and equal text is a no-op, so writing back the same text keeps
        // the field's error.
        val field = fields.firstOrNull { it.key == key } ?: return
        if (field.text == value) return
        field.text = value
        field.error = null
        // Only the button state is recomputed; the list is not republished.
        saveEnabled.value = isSaveEnabled()
    }

    /** A field was completed with the keyboard's action: the next one comes into view. */
    override fun onAddressSubmitted(key: String, value: String, text: String) {
        onFieldSaved(key, value)
        val index = fields.indexOfFirst { it.key == key }
        // The last field has no next one; for house, the next field is area, at list position 2.
        val next = fields.getOrNull(index + 1) ?: return
        step.value = items.value?.indexOf(next)
    }

    override fun onCleared() {
        // Cancels and drops the animator so the cleared view model no longer holds it.
        animator?.cancel()
        animator = null
        super.onCleared()
    }

    companion object {
        const val FIELD_HOUSE = "house"
        const val FIELD_AREA = "area"
        const val FIELD_LANDMARK = "landmark"
        /**
         * The tag that shows the name input and needs a name before the form can be saved.
         */
        const val TAG_OTHER = "other"
        const val ACTION_CHANGE_LOCATION = "change_location"
        const val ACTION_CANCEL = "cancel_address_form"
        val TAGS = listOf("home", "work", TAG_OTHER)
    }
}
