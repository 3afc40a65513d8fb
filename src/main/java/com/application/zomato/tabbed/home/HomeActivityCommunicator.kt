package com.application.zomato.tabbed.home

import androidx.lifecycle.LiveData
import com.application.zomato.data.UpdateProfileActionData
import com.application.zomato.tabbed.data.TabbedPageData
import com.application.zomato.user.drawer.data.DynamicDrawerData

/**
 * What the side menu reads from the home screen and asks of it.
 */
interface HomeActivityCommunicator {
    fun getTabData(): LiveData<TabbedPageData>

    fun getDrawerDataLiveData(): LiveData<DynamicDrawerData>

    fun applyProfileImage(updateProfileActionData: UpdateProfileActionData?)

    fun updateDrawerItem(isOldDine: Boolean)
}
