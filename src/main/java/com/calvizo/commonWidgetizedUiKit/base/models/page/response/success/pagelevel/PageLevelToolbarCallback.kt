package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel

/**
 * Told when the back button or the action of a page's toolbar is tapped.
 */
interface PageLevelToolbarCallback {
    fun onBackClicked()
    fun onToolbarAction()
}
