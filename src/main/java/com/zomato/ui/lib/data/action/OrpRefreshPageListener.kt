/*
 * Callback that gets the refresh payload, which may be null.
 */
package com.zomato.ui.lib.data.action

interface OrpRefreshPageListener {
    fun onOrpRefreshPage(data: ORPRefreshPageData?)
}
