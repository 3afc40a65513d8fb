package com.library.zomato.ordering.menucart.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.routers.SwitchTaskRunnable
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * State of the restaurant menu page; the action items that reach it are passed on, one at a time on
 * the main thread, to the page that resolves them.
 */
class MenuFragmentViewModelImpl : ViewModel() {

    private val handler = Handler(Looper.getMainLooper())

    private val actionItemEvent = SingleLiveEvent<ActionItemData>()

    val actionItemLiveData: LiveData<ActionItemData>
        get() = actionItemEvent

    /** How the page was opened; a curated page names its curation. */
    class InitModel(val curatorModel: String? = null)

    var initModel = InitModel()

    private val additionalInfo = MutableLiveData<Any?>()

    /** What the menu shows about the item changed last. */
    val additionalInfoLiveData: LiveData<Any?>
        get() = additionalInfo

    /** An item's count changed: its additional info is shown on the next main-thread pass. */
    fun onItemUpdated(model: UpdateItemEventModel) {
        handler.post(SwitchActionRunnable(7, this, model))
    }
    val curationFilterUpdatedLiveData = MutableLiveData<Boolean>()
    /** The source of each curation refresh asked for; the page curates its items again. */
    val curationRefreshEvent = SingleLiveEvent<String>()
    /** Each load of the menu asked for, with the body to post. */
    val loadMenuEvent = SingleLiveEvent<String?>()
    val overlayData = NitroOverlayData().apply { ncvRefreshClickListener = CallbackDispatcher(this@MenuFragmentViewModelImpl, 4) }

    fun refreshCuration(source: String) {
        curationRefreshEvent.setValue(source)
    }

    fun loadMenu(postBody: String?) {
        overlayData.overlayType = 2
        loadMenuEvent.setValue(postBody)
    }

    /** The page was refreshed: its curation follows, on the main thread. */
    fun onPageRefreshed() {
        handler.post(CuratorUpdateRunnable(this, 0))
    }

    fun onFiltersUpdated() {
        handler.post(CuratorUpdateRunnable(this, 1))
    }

    /**
     * Takes [actionItemData] from any thread; it is handled on the main thread.
     */
    fun postActionItemData(actionItemData: ActionItemData) {
        handler.post(SwitchTaskRunnable(29, this, actionItemData))
    }

    fun handleActionItemData(actionItemData: ActionItemData) {
        actionItemEvent.setValue(actionItemData)
    }
}
