package com.library.zomato.chat

import android.content.Context
import android.content.Intent
import com.application.zomato.routers.DeepLinkRouter

/**
 * Opens the support chat.
 */
object UnifiedChatHelper {

    /**
     * Opens the chat of [type] (e.g. "delivery") from [source], through the chat deeplink.
     */
    @JvmStatic
    fun openChat(context: Context?, type: String?, source: String, extras: Map<String, String>?) {
        context ?: return
        val query = (mapOf("type" to type.orEmpty(), "source" to source) + extras.orEmpty())
            .entries.joinToString("&") { "${it.key}=${it.value}" }
        context.startActivity(
            Intent(context, DeepLinkRouter::class.java)
                .putExtra(DeepLinkRouter.EXTRA_URI, "zomato://chat?$query")
                .putExtra(DeepLinkRouter.EXTRA_IS_SOURCE_IN_APP, true),
        )
    }

    /** The chat about order [orderId]. */
    @JvmStatic
    fun openChat(context: Context?, type: String?, source: String, orderId: String) =
        openChat(context, type, source, mapOf("tab_id" to orderId))
}
