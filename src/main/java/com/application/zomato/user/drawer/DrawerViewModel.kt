package com.application.zomato.user.drawer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.tabbed.data.TabbedPageData
import com.zomato.commons.common.EventWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * State of the side menu: the page it shows and the actions its taps ask for.
 */
class DrawerViewModel : ViewModel() {

    private val pageDataLD = MutableLiveData<TabbedPageData>()

    val pageData: LiveData<TabbedPageData> = pageDataLD

    val clickActionEvent = MutableLiveData<EventWrapper<ActionItemData?>>()

    fun setPageData(data: TabbedPageData?) {
        if (data != null) pageDataLD.value = data
    }
}
