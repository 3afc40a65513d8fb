package com.library.zomato.ordering.menucart.viewmodels

// Mode 0 refreshes the curation after a page refresh, any other mode after a filter update.
class CuratorUpdateRunnable(
        val viewModel: MenuFragmentViewModelImpl,
        val mode: Int
) : Runnable {
    /**
     * Both branches do nothing without a curator model; only the filter branch sets
     * curationFilterUpdatedLiveData, after requesting the refresh.
     */
    override fun run() {
        when (mode) {
            0 -> {
                if (viewModel.initModel.curatorModel != null) {
                    viewModel.refreshCuration("curation_source_page_refresh")
                }
            }
            else -> {
                if (viewModel.initModel.curatorModel != null) {
                    viewModel.refreshCuration("curation_source_filter_update")
                    viewModel.curationFilterUpdatedLiveData.value = true
                }
            }
        }
    }
}
