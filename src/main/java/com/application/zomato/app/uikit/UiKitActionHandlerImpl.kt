/*
 * Implements both the UI kit's action and tracking providers. Actions go to the click action
 * handler registered under the key "Zomato", and clicks, impressions and named events go to Jumbo.
 * Click and impression events carry the tracked object's simple class name as their value, and
 * trackEvent can add up to six extras.
 */
package com.application.zomato.app.uikit

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.jumbo2.tables.TrackingEvent
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.providers.ActionHandler
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.TrackableData

/**
 * Sends the UI kit's clicks and impressions to Jumbo, named after the tracked data's type. Data
 * that disables click tracking sends no click.
 */
class UiKitActionHandlerImpl : ActionHandler, TrackingProvider {

    override fun track(data: TrackableData?) {
        // A generic track call counts as a click, so the same null and disable checks apply.
        trackClick(data)
    }

    /** Runs [action] through the click action handler the app registered. */
    override fun handleAction(action: ActionItemData?) {
        // With no handler registered under this key, the action is dropped without error.
        ClickActionHandlerRegistry.getClickActionHandler("Zomato")?.handleClickAction(action)
    }

    override fun trackClick(data: TrackableData?) {
        if (data == null || data.disableClickTracking()) return
        Jumbo.sendEvent(TrackingEvent.create("ui_kit_click", data.javaClass.simpleName), "")
    }

    override fun trackEvent(data: TrackableData?, eventName: String, extras: Map<String, Any?>?) {
        // Extras become strings through toString, and null stays null. Keys other than var1 to
        // var6 are ignored: mapOf("var1" to 3, "x" to 1) sends var1 = "3" and drops x. Null extras
        // give an empty map, so all six are null.
        val values = extras.orEmpty().mapValues { it.value?.toString() }
        Jumbo.sendEvent(
            JumboTableEvents(
                eventName = eventName,
                value = data?.javaClass?.simpleName,
                var1 = values["var1"],
                var2 = values["var2"],
                var3 = values["var3"],
                var4 = values["var4"],
                var5 = values["var5"],
                var6 = values["var6"],
            )
        )
    }

    override fun trackImpression(data: TrackableData?) {
        // Unlike clicks, impressions have no disable check; only null data is skipped.
        if (data == null) return
        Jumbo.sendEvent(TrackingEvent.create("ui_kit_impression", data.javaClass.simpleName), "")
    }
}
