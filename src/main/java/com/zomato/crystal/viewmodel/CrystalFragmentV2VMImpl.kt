package com.zomato.crystal.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.common.ConsumableEvent
import com.zomato.crystal.data.CrystalResponse
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repo.CrystalRepository
import com.zomato.crystal.v3.views.DispatchRunnable
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerData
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

    private val handler = Handler(Looper.getMainLooper())
    private val handledBlockers = HashSet<BlockerData>()
    private var loadJob: Job? = null

    fun loadOrder(orderId: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            while (true) {
                val response = runCatching { repository.fetchOrder(orderId) }
                    .onFailure { errorLD.value = it.message }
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
