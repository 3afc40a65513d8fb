package com.zomato.crystal.communicator

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.data.CrystalPageData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.SnippetDataSource

/**
 * What the order tracking page's parts ask of the page hosting them.
 */
interface CrystalCommunicator {
    fun onSheetHidden()

    fun getDataSource(): SnippetDataSource?

    fun onActionClick(data: ActionItemData)

    fun getTabId(): String?

    fun getCrystalData(): CrystalPageData?

    fun getFragmentManager(): FragmentManager?
}
