package com.application.zomato.tabbed.home

import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.app.RequestWrapper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.foodRescue.data.FoodRescueResultsData
import com.library.zomato.ordering.menucart.repo.OrderStatusPoller
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.network.Resource
import com.zomato.notifications.permission.NotificationPermissionModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Callback

/**
 * Loads the home page and what hangs off it from the app's API, and keeps the results as live
 * data for the home view model.
 */
class HomeRepository(
    private val gson: Gson,
) {

    /**
     * Read from the app's client on each call, so a new base URL or a reopened cache is picked up.
     */
    private val service: HomeApiService
        get() = RequestWrapper.createService(HomeApiService::class.java)

    val homeDataLiveData = MutableLiveData<Resource<HomeData>>()

    /**
     * The page's tabs as pages of the pager, read from the same answer as [homeDataLiveData].
     */
    val tabsDataLiveData = MutableLiveData<List<TabsData>>()

    val notificationPermissionLiveData = MutableLiveData<NotificationPermissionModel?>()

    val floatingViewLiveData = MutableLiveData<Resource<FoodRescueResultsData>>()

    val gameRequestResultLiveData = MutableLiveData<EventWrapper<GameRequestResponse>>()

    val gameRequestHelper: HomeGameRequestHelper
        get() = HomeGameRequestHelper(service)

    val referralCallback: Callback<GameRequestResponse> = ReferralCallback(gameRequestResultLiveData)

    /**
     * Params from a deeplink, sent with every home request until replaced.
     */
    var queryParams: HashMap<String, String> = HashMap()

    var geoLatLng: ZLatLng? = null

    var orderStatusPoller: OrderStatusPoller? = null

    private var homeJob: Job? = null
    private var notifyJob: Job? = null
    private var floatingViewJob: Job? = null

    /**
     * Loads the home page for [location]. A load still running is cancelled, so the last request
     * wins.
     */
    fun fetchHomeData(pageSource: String?, location: ZomatoLocation?, scope: CoroutineScope, forceRefresh: Boolean = false) {
        homeJob?.cancel()
        homeDataLiveData.value = Resource.loading()
        val body = HomeRequestBody(
            location = location,
            pageSource = pageSource,
            forceRefresh = forceRefresh,
            queryParams = HashMap(queryParams),
            geoLatLng = geoLatLng,
        )
        homeJob = scope.launch {
            val resource: Resource<HomeData> = try {
                val json = service.getHomeData(body)
                val homeData = gson.fromJson(json, HomeData::class.java)
                if (homeData != null && homeData.isSuccess()) {
                    tabsDataLiveData.value = parseTabsData(json, homeData)
                    Resource.success(homeData)
                } else {
                    Resource.error(homeData?.message)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.error(e.message)
            }
            homeDataLiveData.value = resource
        }
    }

    /**
     * Each tab entry read as TabsData, with the theme its theme_id names.
     */
    private fun parseTabsData(json: JsonObject, homeData: HomeData): List<TabsData> {
        val tabsJson = json.getAsJsonArray("tabs") ?: return emptyList()
        val type = object : TypeToken<List<TabsData>>() {}.type
        val parsed: List<TabsData> = gson.fromJson(tabsJson, type) ?: emptyList()
        val themes = homeData.tabThemes.orEmpty()
        return parsed.map { tab ->
            tab.copy(theme = themes.firstOrNull { it.id != null && it.id == tab.themeId })
        }
    }

    /**
     * Asks whether the notification permission popup should be shown at this location.
     */
    fun fetchNotifySpData(cityId: Int, locationId: Int?, scope: CoroutineScope) {
        notifyJob?.cancel()
        notifyJob = scope.launch {
            try {
                notificationPermissionLiveData.value = service.getNotifySpData(cityId, locationId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                notificationPermissionLiveData.value = null
            }
        }
    }

    /**
     * Loads the floating view of the page of [pageType] into [target].
     */
    fun fetchFloatingViewData(
        cityId: Int,
        pageType: String?,
        scope: CoroutineScope,
        target: MutableLiveData<Resource<FoodRescueResultsData>> = floatingViewLiveData,
    ) {
        floatingViewJob?.cancel()
        floatingViewJob = scope.launch {
            target.value = try {
                Resource.success(service.getFloatingViewData(cityId, pageType))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.error(e.message)
            }
        }
    }
}
