package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel

/**
 * Told when the back button of a page's toolbar is tapped.
 */
interface PageLevelToolbarCallback {
    fun onBackClicked()
}
