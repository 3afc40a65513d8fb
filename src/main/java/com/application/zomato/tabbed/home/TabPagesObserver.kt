package com.application.zomato.tabbed.home

import android.view.View

import com.zomato.commons.network.Resource

/**
 * Puts the loaded pages into the pager.
 */
internal class TabPagesObserver(
    private val activity: HomeActivity,
) : (Resource<List<TabsData>?>?) -> Unit {

    override fun invoke(resource: Resource<List<TabsData>?>?) {
        val pages = resource?.data ?: return
        val adapter = activity.pagerAdapter ?: return
        adapter.fragmentList = pages
        adapter.notifyDataSetChanged()
        // The pages are in: the loading shimmer gives way to them, then blockers and the location prompt.
        activity.binding.ncvContainer.visibility = View.GONE
        activity.handleBlockersAndLocationPrompt()
    }
}
