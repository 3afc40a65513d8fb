package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.source.rtsp.k_2
import com.zomato.lifecycle.Transformations
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.CustomizationDataCurator
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A restaurant page's menu and cart: its data, and the actions its parts ask the page to run.
 */
class MenuCartViewModel : ViewModel() {

    private val menuCartRepo = MenuCartRepo()
    private val actionToResolve = SingleLiveEvent<ActionItemData>()

    /** Actions for the page's activity to run. */
    val actionToResolveLD: LiveData<ActionItemData> = actionToResolve

    fun getMenuCartRepo(): MenuCartRepo? = menuCartRepo

    fun resolveAction(action: ActionItemData) {
        actionToResolve.setValue(action)
    }

    /** The dish whose customisation sheet is open, and the sheet's rows. */
    class InitModel(var menuItem: ZMenuItem)

    val initModel = InitModel(ZMenuItem())
    val items = ArrayList<UniversalRvData>()
    val loadingLD = MutableLiveData(false)
    private val curator = CustomizationDataCurator()

    fun setMenuItem(item: ZMenuItem) {
        initModel.menuItem = item
    }

    /** Builds the sheet's rows for [item]: its details, legends, disclaimers and instructions. */
    fun processMenuItem(item: ZMenuItem) {
        items.clear()
        items.addAll(listOfNotNull(curator.curateSecondarySlugs(item), curator.curateInfoTagsTagLayoutDataType4(item),
            curator.curateFoodLegendsZTextViewItemRendererData(item), curator.curateFoodLegendsTagLayoutDataType4(item)))
        curator.curateDisclaimerTagsZTextViewItemRendererData(item)?.let { items.addAll(it) }
        items.add(curator.curateSeparator())
        items.add(curator.curateSpecialInstructions(item))
    }

    /** The dish to customise, and the sheet's rows made from it. */
    val customisationItemLD = MutableLiveData<ZMenuItem>()
    val customisationRowsLD: LiveData<Any?> = Transformations.map(customisationItemLD, k_2(this, 24))

    fun setLoadingState(loading: Boolean) {
        loadingLD.value = loading
    }
}
