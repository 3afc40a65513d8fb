package com.zomato.crystal.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.lifecycle.Transformations
import com.zomato.crystal.data.CrystalResponse
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repo.CrystalRepository
import com.zomato.crystal.v3.views.DispatchRunnable
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * An order's tracking page: loaded again every refresh interval until the order's state is final. Each blocker
 * of a page is handled once, into the events the page shows (alert, app rating, tooltip, notification permission)
 * or an action to run ([actionEvent]).
 */
open class CrystalFragmentV2VMImpl(private val repository: CrystalRepository) : ViewModel() {

    val orderLD = MutableLiveData<CrystalResponse?>()
    val errorLD = MutableLiveData<String?>()
    val alertEvent = MutableLiveData<ConsumableEvent<AlertData?>>()
    val showAppRating = MutableLiveData<Boolean>()
    val tooltipEvent = MutableLiveData<ConsumableEvent<TooltipData?>>()
    val requestNotificationPermission = MutableLiveData<Boolean>()
    val actionEvent = MutableLiveData<ConsumableEvent<ActionItemData>>()
    protected val topOffsetLD = MutableLiveData<Int>()
    var isShareTourSuppressed = false
    var hasShownShareTour = false
    var offersShown = false
        private set

    var orderId: String? = null
        private set

    /** The support page: its load read into its state (0 content, 1 error, 3 loading), look, response and rows. */
    val supportPageResourceLD = MutableLiveData<Resource<CrystalResponseV2?>>()
    val pageStateLD = MutableLiveData<Int>()
    var crystalType: String? = null
    val spacingLD = MutableLiveData<Int>()
    val responseLD: LiveData<CrystalResponseV2?> = SingleLiveEvent<CrystalResponseV2?>()
    val itemsLD = MutableLiveData<List<CrystalItemsCurator.CrystalRow>>()
    val isLoadingLD = MutableLiveData(false)
    val curator = CrystalItemsCurator()
    val crystalHelper = CrystalItemHelper()
    val impressionIds = HashSet<String>()
    val snippetStateMap = HashMap<String, String>()
    var isFirstLoad = true
    var sourcePage: String? = null
    var isTimelineExpanded = false
    val expandedStates = HashMap<String, Boolean>()
    val trackedItems = HashSet<String>()
    val timerStates = HashMap<String, Long>()
    var isSilentRefresh = false
        private set
    protected open val supportPageKind: Int get() = 23
    val supportPageLD: LiveData<Any?> = Transformations.map(supportPageResourceLD, ViewCallbackDispatcher(this, supportPageKind))

    fun isOrderActive(): Boolean = orderLD.value?.isFinal != true

    /** Loads the support page; a [silent] load keeps the page shown meanwhile. */
    fun loadSupportPage(silent: Boolean) {
        val id = orderId ?: return
        isSilentRefresh = silent
        supportPageResourceLD.value = Resource.loading()
        viewModelScope.launch {
            supportPageResourceLD.value = runCatching { repository.fetchSupportPage(id) }
                .fold({ Resource.success(it) }, { Resource.error(it.message) })
            isFirstLoad = false
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private val handledBlockers = HashSet<BlockerData>()
    private var loadJob: Job? = null

    fun loadOrder(orderId: String) {
        this.orderId = orderId
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            while (true) {
                val response = runCatching { repository.fetchOrder(orderId) }
                    .onFailure { if (it is CancellationException) throw it; errorLD.value = it.message }
                    .getOrNull()
                response?.let { onOrderLoaded(it) }
                if (response?.isFinal == true) break
                delay(OrderTrackingSDK.getInstance().config.refreshIntervalMillis)
            }
        }
    }

    protected open fun onOrderLoaded(response: CrystalResponse) {
        errorLD.value = null
        orderLD.value = response
        response.blockers.orEmpty().filter { handledBlockers.add(it) }.forEach { handler.post(DispatchRunnable(7, it, this)) }
    }

    fun handleClickAction(actionItemData: ActionItemData?) = handleActionItemClick(actionItemData, null, null)

    fun handleActionItemClick(actionItemData: ActionItemData?, source: String?, extras: Map<String, Any>?) {
        actionEvent.value = ConsumableEvent(actionItemData ?: return)
    }

    /** The page's tab the user is on; null for a page without tabs. */
    var selectedTabId: String? = null

    /** Whether the page's sheet is expanded, with what changed it. */
    val sheetStateLD = MutableLiveData<Pair<Boolean, String?>>()

    fun onSheetStateChanged(expanded: Boolean, source: String?) {
        sheetStateLD.value = expanded to source
    }

    /** An action from the page's sheet; [listener] hears how an invoice download it starts went. */
    fun handleActionItem(actionItemData: ActionItemData?, source: String?, extras: Map<String, Any>?, listener: CrystalFragmentV2.DownloadInvoiceHelper.ActionListener? = null) =
        handleActionItemClick(actionItemData, source, extras)

    /** Where the map's visible part ends, for what is drawn over the map. */
    fun getTopOffsetLD(): LiveData<Int> = topOffsetLD

    fun onOffersShown() {
        offersShown = true
    }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }
}
