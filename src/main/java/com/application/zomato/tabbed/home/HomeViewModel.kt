/*
 * Holds the tabbed home screen's state and turns the shared repository's answers into the many
 * live data the screen observes. Observers registered in init follow the repository for the view
 * model's whole life; each home resource passes through onHomeResource, which sets the loader and
 * overlay and, on success, lets onHomeData fill tabs, header, drawer and floating view. Loading
 * starts in loadHomeData, which uses the known location or first asks the location fetcher, whose
 * onLocationReceived then loads the page. Tab, click and floating view calls publish through live
 * data, and onCleared removes every observer and listener added here.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.tabbed.data.BottomBarData
import com.application.zomato.tabbed.data.DispatchCallback
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.TabbedPageData
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.foodRescue.data.FoodRescueOrderCancelledActionData
import com.library.zomato.ordering.foodRescue.data.FoodRescueResultsData
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueListener
import com.library.zomato.ordering.foodRescue.remote.FoodRescueDataFetcher
import com.library.zomato.ordering.preferences.data.UserPreferencesResponse
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchListener
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCallback
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.SubscriberChannel
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.notifications.permission.NotificationPermissionModel
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import kotlinx.coroutines.launch

/**
 * State of the tabbed home screen. The home page comes from [repository]; each part of it is
 * handed to the screen through its own live data.
 */
class HomeViewModel(val repository: HomeRepository) :
    ViewModel(),
    LocationFetchListener,
    ConsumerLocationFragment.LocationCommunicator,
    BottomNavigationBar.OnTabSelectedListener,
    FoodRescueListener {

    /**
     * Used when the view model is created without the factory; it takes the one repository from
     * HomeRepoProvider, so loads started elsewhere on that repository reach this view model's
     * observers.
     */
    constructor() : this(HomeRepoProvider.provideHomeRepo())

    /**
     * Builds the view model around a given repository, for callers that pass their own instead of
     * the shared one.
     */
    class Factory(private val repo: HomeRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom passes HomeViewModel itself or any of its supertypes, so a request
            // for any of those gets a HomeViewModel; every other class throws below.
            if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
                return HomeViewModel(repo) as T
            }
            throw IllegalArgumentException("Unknown view model class ${modelClass.name}")
        }
    }

    //------------------------------------------------------------------------------------------------------
    // page data
    //------------------------------------------------------------------------------------------------------
    val homeDataLiveData = MutableLiveData<HomeData>()
    val tabsLiveData = MutableLiveData<Resource<List<Tab>>>()
    val tabsResourceLD = MutableLiveData<Resource<List<TabsData>?>>()
    val tabThemeDataLD = MutableLiveData<List<Tab>>()
    val localisedHomeTitlesLD = MutableLiveData<Boolean>()
    /**
     * This and the next two are derived from the repository's raw resource, loading and error
     * values included, not from homeDataLiveData; each cast holds only if DispatchCallback returns
     * the stated type for its number.
     */
    @Suppress("UNCHECKED_CAST")
    val tabsFontSizeDataLD = LiveDataUtils.map(repository.homeDataLiveData, DispatchCallback(4)) as LiveData<TabsFontSizeData>
    @Suppress("UNCHECKED_CAST")
    val tabBadgeLD = LiveDataUtils.map(repository.homeDataLiveData, DispatchCallback(2)) as LiveData<BottomBarData?>
    @Suppress("UNCHECKED_CAST")
    val subscriptionLD = LiveDataUtils.map(repository.homeDataLiveData, DispatchCallback(5)) as LiveData<List<SubscriberChannel>?>
    val headerData = MutableLiveData<SearchSnippetHeaderData>()
    val tabbedPageData = MutableLiveData<TabbedPageData>()
    val drawerDataLiveData = MutableLiveData<DynamicDrawerData>()
    /**
     * This and the next line expose the repository's own live data read-only, so its values reach
     * observers without passing through this class.
     */
    val notificationPermissionLD: LiveData<NotificationPermissionModel?> = repository.notificationPermissionLiveData
    val npYesNoDialogClick: LiveData<EventWrapper<GameRequestResponse>> = repository.gameRequestResultLiveData
    val userPreferencesLiveData = MutableLiveData<UserPreferencesResponse?>()
    val loadingState = MutableLiveData<Boolean>()

    //------------------------------------------------------------------------------------------------------
    // screen events
    //------------------------------------------------------------------------------------------------------
    val clickActionLD = MutableLiveData<ActionItemData?>()
    val scrollToTopLD = MutableLiveData<Boolean>()
    val openTabLD = MutableLiveData<String>()
    val toastLD = MutableLiveData<String>()
    val snackbarLD = MutableLiveData<String>()
    val aerobarVisibilityLD = MutableLiveData<Boolean>()
    val bottomBarVisibilityLD = MutableLiveData<Boolean>()
    val navigationLD = MutableLiveData<Boolean>()
    val deeplinkLD = MutableLiveData<String>()
    val bottomSheetLD = MutableLiveData<GenericBottomSheetData>()
    val overlayLD = MutableLiveData<NitroOverlayData>()
    val selectedTabLD = MutableLiveData<Int>()
    val reselectedTabLD = MutableLiveData<Int>()
    val refreshLD = MutableLiveData<Boolean>()
    val floatingViewLD = MutableLiveData<TabFloatingViewData?>()
    val statusBarLD = MutableLiveData<StatusBarConfig>()
    val goldStateLD = MutableLiveData<Boolean>()
    val slideStateLiveData = MutableLiveData<Boolean>()

    /**
     * The food rescue floating view of the home tab; null once it is removed.
     */
    val foodRescueResults = MutableLiveData<FoodRescueResultsData?>()

    //------------------------------------------------------------------------------------------------------
    // location
    //------------------------------------------------------------------------------------------------------
    val locationResource = MutableLiveData<Resource<ZomatoLocation>>()
    val locationLD = MutableLiveData<ZomatoLocation>()
    var locationFetchStartTime: Long = 0L
    var isLocationPromptShown = false
    var isLocationFailureHandled = false
    /**
     * Written only by onLocationReceived, onLocationSelected and refreshLocation; loadHomeData
     * prefers it over the location kit's current location.
     */
    var currentLocation: ZomatoLocation? = null
        private set

    //------------------------------------------------------------------------------------------------------
    // scroll and refresh state
    //------------------------------------------------------------------------------------------------------
    var headerScrollThreshold: Float = 0f
    /**
     * Read by HomeRunnableObserver of kind 0, which moves the gold toggle up by this many pixels
     * while the slide state is true and the offset is positive, e.g. 40f gives translationY -40f.
     */
    var slideOffset: Float = 0f
    var translationOffset: Float = 0f
    /**
     * Read here only by refreshLocation on a timeout, which tracks both as one value joined by a
     * comma, e.g. 1000 and 2000 give "1000,2000".
     */
    var previousRefreshTime: Long = 0L
    var lastRefreshTime: Long = 0L
    /**
     * Starts as app_launch; loadHomeData switches it to location_change on a location change, and
     * nothing in this class sets it back, so later loads keep sending location_change unless a
     * caller assigns it.
     */
    var pageSource: String = PAGE_SOURCE_APP_LAUNCH
    var currentTabPosition: Int = 0
        private set
    /**
     * Set only by getZomatoMoneyData, so refreshFloatingViewData asks for a null page type until
     * that has run once.
     */
    var currentPageType: String? = null
        private set

    /**
     * Read from preferences on each access, so the next read sees a city change; -1 when no city
     * is stored.
     */
    val cityId: Int
        get() = BasePreferencesManager.getInt("city_id", -1)

    /**
     * Private target of money-tab floating view loads; its observer copies only the tab floating
     * view part into floatingViewLD.
     */
    private val zomatoMoneyLD = MutableLiveData<Resource<FoodRescueResultsData>>()

    /**
     * The observers and the fields they write are declared above init, so they exist when init
     * registers them; observeForever hands over a value the shared repository already holds, so
     * onHomeResource can run during construction.
     */
    private val homeDataObserver = Observer<Resource<HomeData>> { onHomeResource(it) }
    private val tabsDataObserver = Observer<List<TabsData>> { tabsResourceLD.value = Resource.success(it) }
    /**
     * Resources whose data is null are skipped, so foodRescueResults keeps its last value rather
     * than being cleared.
     */
    private val floatingViewObserver = Observer<Resource<FoodRescueResultsData>> { resource ->
        resource?.data?.let { foodRescueResults.value = it }
    }
    /**
     * Like the observer above, ignores resources without data; with data, floatingViewLD takes its
     * tabFloatingViewData even when that is null.
     */
    private val zomatoMoneyObserver = Observer<Resource<FoodRescueResultsData>> { resource ->
        resource?.data?.let { floatingViewLD.value = it.tabFloatingViewData }
    }

    /**
     * A location the user picked (in location search) reloads the page for it. Device fixes reach
     * the view model through the fetcher instead.
     */
    private val selectionListener = object : LocationFetcherCallback, LocationCommunicator {
        override fun onLocationReceived(zomatoLocation: ZomatoLocation) = Unit

        override fun onLocationUpdate(
            locationType: Int, LocationServices: Int, timeTaken: Int, object1: Any?, error: Int,
            isLocationSource: Boolean, attempt_id: String?, attempt_type: String?, navigateToSearchActivityData: Any?,
        ) {
            // Only a selected location whose payload is a ZomatoLocation reloads the page; other
            // location types and payloads are ignored.
            if (locationType == LocationKit.LOCATION_TYPE_SELECTED) (object1 as? ZomatoLocation)?.let { onLocationSelected(it) }
        }
    }

    /**
     * observeForever ties none of these to a lifecycle, and the repository is shared, so each one
     * must be removed in onCleared or the repository would keep this view model alive.
     */
    init {
        LocationKit.getInstance().addLocationListener(selectionListener)
        repository.homeDataLiveData.observeForever(homeDataObserver)
        repository.tabsDataLiveData.observeForever(tabsDataObserver)
        repository.floatingViewLiveData.observeForever(floatingViewObserver)
        zomatoMoneyLD.observeForever(zomatoMoneyObserver)
    }

    override fun onCleared() {
        LocationKit.getInstance().removeLocationListener(selectionListener)
        LocationKit.getLocationFetcher().removeListener(this)
        repository.homeDataLiveData.removeObserver(homeDataObserver)
        repository.tabsDataLiveData.removeObserver(tabsDataObserver)
        repository.floatingViewLiveData.removeObserver(floatingViewObserver)
        zomatoMoneyLD.removeObserver(zomatoMoneyObserver)
        super.onCleared()
    }

    /**
     * Spreads one answer of the home API over the screen's live data.
     */
    private fun onHomeResource(resource: Resource<HomeData>?) {
        if (resource == null) return
        val data = resource.data
        // Only LOADING and ERROR are told apart; any other status is handled as a success, and
        // only a non-null payload fills the page.
        when (resource.status) {
            Resource.Status.LOADING -> {
                // fetchHomeData posts LOADING before each request, so every load shows the loading
                // overlay through here.
                loadingState.value = true
                overlayLD.value = NitroOverlayData().apply { overlayType = OVERLAY_LOADING }
            }
            Resource.Status.ERROR -> {
                loadingState.value = false
                overlayLD.value = NitroOverlayData().apply { overlayType = OVERLAY_ERROR }
                tabsLiveData.value = Resource.error(null)
            }
            else -> {
                loadingState.value = false
                overlayLD.value = NitroOverlayData().apply { overlayType = OVERLAY_NONE }
                if (data != null) onHomeData(data)
            }
        }
    }

    private fun onHomeData(data: HomeData) {
        homeDataLiveData.value = data
        // A page without a threshold resets it to 0f rather than keeping the last page's value.
        headerScrollThreshold = data.headerScrollThreshold ?: 0f
        val tabs = data.tabs.orEmpty()
        tabsLiveData.value = Resource.success(tabs)
        tabThemeDataLD.value = tabs
        localisedHomeTitlesLD.value = data.localisedHomeTitles ?: false
        // These three are set only when present, so a page without them leaves the previous values
        // in place; floatingViewLD below is always overwritten, null included.
        data.searchSnippetHeaderData?.let { headerData.value = it }
        data.drawerData?.let { tabbedPageData.value = it }
        data.dynamicDrawerData?.let { drawerDataLiveData.value = it }
        floatingViewLD.value = data.floatingViewData
        // The bottom bar shows only with two or more tabs: one tab gives false, as does an empty
        // or missing list.
        bottomBarVisibilityLD.value = tabs.size > 1
        aerobarVisibilityLD.value = true
    }

    //------------------------------------------------------------------------------------------------------
    // loading
    //------------------------------------------------------------------------------------------------------
    /**
     * Loads the home page for the current location. [isLocationChange] marks a load caused by a new
     * location; [silent] keeps the loader hidden.
     */
    fun loadHomeData(forceRefresh: Boolean, isLocationChange: Boolean, silent: Boolean) {
        if (isLocationChange) pageSource = PAGE_SOURCE_LOCATION_CHANGE
        if (!silent) loadingState.value = true
        val location = currentLocation ?: LocationKitUtils.getCurrentLocation()
        // With no location and no permission there is nothing to wait for, so the request below
        // goes out with a null location.
        if (location == null && LocationKit.isLocationPermissionGranted()) {
            // No location yet: the device's fix comes first, and onLocationReceived loads the page for it.
            LocationKit.getLocationFetcher().addListener(this)
            LocationKit.getLocationFetcher().fetchLocation(null, false)
            return
        }
        repository.fetchHomeData(pageSource, location, viewModelScope, forceRefresh)
    }

    /**
     * Reloads the tab at [position]. A forced refresh reloads the whole page; otherwise the pager
     * shows the tab again with the data it has.
     */
    fun refreshTab(position: Int, keepChildrenData: Boolean, forceRefresh: Boolean) {
        currentTabPosition = position
        // keepChildrenData true with forceRefresh false only reselects the tab; every other pair
        // asks for a full refresh, e.g. (false, false) still refreshes.
        if (forceRefresh || !keepChildrenData) {
            refreshLD.value = true
        } else {
            selectedTabLD.value = position
        }
    }

    /**
     * Records the tab the pager shows. On resume the status bar of the home tab is restored.
     */
    fun updateCurrentTab(position: Int, forceRefresh: Boolean, isResumed: Boolean) {
        currentTabPosition = position
        val tab = tabsLiveData.value?.data?.getOrNull(position)
        // getOrNull keeps an unknown position or a missing tab list from throwing; such a tab
        // never restores the status bar.
        if (isResumed && tab?.tabType == TabEnum.TAB_TYPE_HOME) {
            statusBarLD.value = StatusBarConfig.HOME_CONFIG
        }
        // A forced update goes through refreshTab, which with forceRefresh true always posts
        // refreshLD.
        if (forceRefresh) refreshTab(position, keepChildrenData = true, forceRefresh = true)
    }

    fun selectTab(position: Int, tabId: String?) {
        currentTabPosition = position
        selectedTabLD.value = position
        HomeTracker.trackEvent("home_tab_selected", tabId)
    }

    /**
     * Null until tabs are loaded or when no tab matches; a null tabId matches the first tab whose
     * id.id is null.
     */
    fun findTab(tabId: String?): Tab? = tabsLiveData.value?.data?.firstOrNull { it.id.id == tabId }

    override fun onTabSelected(position: Int) {
        currentTabPosition = position
        val tab = tabsLiveData.value?.data?.getOrNull(position)
        HomeTracker.trackEvent("home_tab_selected", tab?.id?.id)
        bottomBarVisibilityLD.value = true
    }

    override fun onTabReselected(position: Int) {
        reselectedTabLD.value = position
        // A reselect always publishes both, whatever the tab; a true scrollToTopLD is the value
        // HomeRunnableObserver's kind 4 acts on by scrolling the shown page's first list to
        // position 0.
        scrollToTopLD.value = true
    }

    //------------------------------------------------------------------------------------------------------
    // clicks
    //------------------------------------------------------------------------------------------------------
    /**
     * Runs a click action of the home screen: deeplinks, tab switches, the side menu, toasts,
     * refreshes and bottom sheets are handled here; any other action is published on
     * [clickActionLD].
     */
    fun handleClickAction(actionItemData: ActionItemData?) {
        if (actionItemData == null) return
        val actionData = actionItemData.actionData
        when (actionItemData.actionType) {
            // Each action that reads text tries its keys in order and publishes nothing when none
            // gives a String, e.g. a map holding only deeplink = "x" publishes "x".
            ACTION_DEEPLINK -> readString(actionData, "url", "deeplink")?.let { deeplinkLD.value = it }
            ACTION_OPEN_TAB -> readString(actionData, "tab_id", "id")?.let { openTabLD.value = it }
            ACTION_OPEN_SIDE_MENU -> navigationLD.value = true
            ACTION_SHOW_TOAST -> readString(actionData, "text", "message")?.let { toastLD.value = it }
            ACTION_SHOW_SNACKBAR -> readString(actionData, "text", "message")?.let { snackbarLD.value = it }
            ACTION_REFRESH_PAGE -> refreshLD.value = true
            ACTION_SCROLL_TO_TOP -> scrollToTopLD.value = true
            else -> {
                // A bottom sheet payload is recognised only for action types not matched above;
                // anything else is passed on whole through clickActionLD.
                if (actionData is GenericBottomSheetData) {
                    bottomSheetLD.value = actionData
                } else {
                    clickActionLD.value = actionItemData
                }
            }
        }
    }

    /**
     * A plain String is taken as is whatever the keys; in a map a non-String value is skipped,
     * e.g. url = 5 and deeplink = "z" give "z".
     */
    private fun readString(actionData: Any?, vararg keys: String): String? {
        return when (actionData) {
            is String -> actionData
            is Map<*, *> -> keys.firstNotNullOfOrNull { actionData[it] as? String }
            else -> null
        }
    }

    //------------------------------------------------------------------------------------------------------
    // floating views
    //------------------------------------------------------------------------------------------------------
    fun onCentreFloatingViewRemoved() {
        // The id is tracked before clearing, since afterwards foodRescueResults holds null.
        HomeTracker.trackEvent("home_floating_view_removed", foodRescueResults.value?.id)
        foodRescueResults.value = null
    }

    fun refreshFloatingViewData() {
        // The repository keeps one job for all floating view loads, so this cancels a money-tab
        // load still running from getZomatoMoneyData, and the reverse.
        repository.fetchFloatingViewData(cityId, currentPageType, viewModelScope, repository.floatingViewLiveData)
    }

    fun trackFloatingView() {
        HomeTracker.trackEvent("home_floating_view_impression", foodRescueResults.value?.id)
    }

    fun trackFoodRescueImpression(url: String?) {
        HomeTracker.trackEvent("food_rescue_impression", url)
    }

    private val foodRescueDataFetcher = FoodRescueDataFetcher()

    override fun onMessage(message: String?) {
        HomeTracker.trackEvent("food_rescue_message", message)
    }

    /**
     * An order was cancelled: the food rescue results are fetched from the url with the post body
     * the message carried (a JSON object), and shown as the home floating view.
     */
    override fun onOrderCancelled(data: FoodRescueOrderCancelledActionData?) {
        data ?: return
        // A post body that parses to null becomes an empty map.
        val postBody = CommonsKitHelper.getParser()
            .fromJson<HashMap<String, Any>>(data.postBody, object : TypeToken<HashMap<String, Any>>() {}.type) ?: HashMap()
        // putIfAbsent keeps an order_id the post body already has; the message's orderId fills it
        // only when missing.
        data.orderId?.let { postBody.putIfAbsent("order_id", it) }
        // Runs in viewModelScope, so it stops when the view model is cleared; a result without
        // data leaves foodRescueResults unchanged.
        viewModelScope.launch {
            foodRescueDataFetcher.getFoodRescueData(data.url, postBody).data?.let { foodRescueResults.value = it }
        }
    }

    /**
     * Loads the floating view of the money tab for [pageType].
     */
    fun getZomatoMoneyData(pageType: String?) {
        // The page type is stored first so refreshFloatingViewData later asks for the same page.
        currentPageType = pageType
        repository.fetchFloatingViewData(cityId, pageType, viewModelScope, zomatoMoneyLD)
    }

    //------------------------------------------------------------------------------------------------------
    // location
    //------------------------------------------------------------------------------------------------------
    /**
     * A location arrived from the location fetcher or the cache; the page is loaded for it.
     */
    override fun onLocationReceived(location: ZomatoLocation?) {
        // The flag is cleared even for a null location, which only marks the location resource as
        // an error and loads nothing.
        isLocationFailureHandled = false
        if (location == null) {
            locationResource.value = Resource.error(null)
            return
        }
        currentLocation = location
        locationResource.value = Resource.success(location)
        locationLD.value = location
        loadHomeData(forceRefresh = false, isLocationChange = false, silent = false)
    }

    /**
     * The user picked [location]; the page is loaded again for it.
     */
    fun onLocationSelected(location: ZomatoLocation) {
        currentLocation = location
        locationResource.value = Resource.success(location)
        locationLD.value = location
        // Forced and marked as a location change, so pageSource becomes location_change for this
        // and later loads.
        loadHomeData(forceRefresh = true, isLocationChange = true, silent = false)
    }

    /**
     * Without a location permission the page is loaded for the last known location, if any.
     */
    fun onLocationPermissionDenied() {
        isLocationFailureHandled = true
        locationResource.value = Resource.error(null)
        // Silent, so this method does not set loadingState itself; the load uses currentLocation
        // or the location kit's current location.
        loadHomeData(forceRefresh = false, isLocationChange = false, silent = true)
    }

    fun onNoLocationPromptShown() {
        isLocationPromptShown = false
    }

    /**
     * Loads the page again for the device location, after [lastRefreshTime] moved on.
     */
    fun refreshLocation(showLoader: Boolean, forceRefresh: Boolean, isTimeout: Boolean) {
        locationFetchStartTime = System.currentTimeMillis()
        if (showLoader) locationResource.value = Resource.loading()
        if (isTimeout) {
            HomeTracker.trackEvent("home_location_refresh", "$previousRefreshTime,$lastRefreshTime")
        }
        // A null from the location kit keeps the location already held instead of clearing it.
        currentLocation = LocationKitUtils.getCurrentLocation() ?: currentLocation
        // showLoader both posts a loading location resource above and decides silence here: false
        // gives a silent load.
        loadHomeData(forceRefresh, isLocationChange = false, silent = !showLoader)
    }

    /**
     * Shows the loader while the location is being detected.
     */
    fun showLocationLoading(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    companion object {
        const val PAGE_SOURCE_APP_LAUNCH = "app_launch"
        const val PAGE_SOURCE_LOCATION_CHANGE = "location_change"

        const val OVERLAY_NONE = 0
        const val OVERLAY_LOADING = 1
        const val OVERLAY_ERROR = 2

        /**
         * Action types matched against actionType in handleClickAction; any other type falls
         * through to its else branch.
         */
        const val ACTION_DEEPLINK = "deeplink"
        const val ACTION_OPEN_TAB = "open_tab"
        const val ACTION_OPEN_SIDE_MENU = "open_side_menu"
        const val ACTION_SHOW_TOAST = "show_toast"
        const val ACTION_SHOW_SNACKBAR = "show_snackbar"
        const val ACTION_REFRESH_PAGE = "refresh_page"
        const val ACTION_SCROLL_TO_TOP = "scroll_to_top"
    }
}
