package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A view that draws its rows through another screen's adapter. */
interface AdapterUpdater {
    fun updateAdapter(adapter: UniversalAdapter)
}
