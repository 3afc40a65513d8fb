/*
 * Keeps one page in pageLD and derives the header, the list rows and the exposed page from it, so
 * a single load updates all three. loadPage fills either pageLD or errorLD. handleActionItemData
 * turns taps into actionLD values for the fragment.
 */
package com.zomato.dining.zomatoPayV3.statusPage.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.dining.zomatoPayV3.statusPage.CoroutineErrorHandler
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusHeaderData
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusInitData
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageData
import com.zomato.lifecycle.Transformations
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The status page of a dining payment: the page loaded for [initData], its header and rows, and the actions its
 * taps raise ([actionLD], with their source).
 */
class ZPayDiningStatusVMImpl(
    val initData: ZPayDiningStatusInitData?,
    private val repo: ZPayDiningStatusRepoImpl,
    private val curator: ZPayDiningStatusCuratorImpl
) : ViewModel() {

    private val pageLD = MutableLiveData<ZPayDiningStatusPageData?>()
    private val headerLD: LiveData<ZPayDiningStatusHeaderData?> = Transformations.map(pageLD) { it?.header }
    val pageLiveData: LiveData<ZPayDiningStatusPageData?> = pageLD
    /**
     * The rows are rebuilt from the whole page on every page value; a null page gives an empty
     * list.
     */
    val itemsLD: LiveData<List<UniversalRvData>> = Transformations.map(pageLD) { curator.curate(it) }
    val errorLD = MutableLiveData<String?>()
    val actionLD = SingleLiveEvent<Pair<ActionItemData, String?>>()

    fun getHeaderLiveData(): LiveData<ZPayDiningStatusHeaderData?> = headerLD

    fun getPageData(): ZPayDiningStatusPageData? = pageLD.value

    /**
     * Does nothing without initData. The error is cleared before fetching, and a success leaves
     * errorLD null.
     */
    fun loadPage() {
        val data = initData ?: return
        viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler)) {
            errorLD.value = null
            // runCatching turns any fetch failure into errorLD with the exception's message, which
            // may be null; pageLD keeps its previous value.
            runCatching { repo.fetchStatusPage(data) }
                .onSuccess { pageLD.value = it }
                .onFailure { errorLD.value = it.message }
        }
    }

    fun handleActionItemData(actionItemData: ActionItemData?, source: String?) {
        // A null action is dropped without raising an event; otherwise the action is paired with
        // its source, which may be null.
        actionLD.setValue((actionItemData ?: return) to source)
    }
}
