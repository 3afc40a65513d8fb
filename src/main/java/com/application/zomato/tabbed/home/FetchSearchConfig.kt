/*
 * Asynchronously requests the search configuration and hands the response to the order SDK's
 * callback.
 */
package com.application.zomato.tabbed.home

import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.common.OrderSDKCallback
import com.library.zomato.ordering.offlineSearchManager.alias.SearchConfigService
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.utils.NetworkUtils

internal fun fetchSearchConfig() {
    val sdk = OrderSDK.getInstance()
    val service = CommonsKitHelper.getService(SearchConfigService::class.java)
    // A stored boolean preference picks the endpoint. When it is set, the gateway variant is
    // called with its fixed URL; otherwise, including when the key is absent, the default endpoint
    // is used. Both receive the same offset-and-version map.
    val call = if (BasePreferencesManager.getBoolean("is_gw_search_config_api_enabled", false)) {
        service.getGatewaySearchConfig(SearchConfigService.SEARCH_CONFIG_GATEWAY_URL, NetworkUtils.getOffsetAndVersionMap())
    } else service.getSearchConfig(NetworkUtils.getOffsetAndVersionMap())
    // The call is enqueued, not executed, so this function returns before any response arrives.
    call.enqueue(OrderSDKCallback(sdk, 0))
}
