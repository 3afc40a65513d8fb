package com.application.zomato.app.uikit

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingEvent
import com.zomato.ui.atomiclib.init.providers.ActionHandler
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.TrackableData

/**
 * Sends the UI kit's clicks and impressions to Jumbo, named after the tracked data's type. Data
 * that disables click tracking sends no click.
 */
class UiKitActionHandlerImpl : ActionHandler, TrackingProvider {

    override fun track(data: TrackableData?) {
        trackClick(data)
    }

    override fun trackClick(data: TrackableData?) {
        if (data == null || data.disableClickTracking()) return
        Jumbo.sendEvent(TrackingEvent.create("ui_kit_click", data.javaClass.simpleName), "")
    }

    override fun trackImpression(data: TrackableData?) {
        if (data == null) return
        Jumbo.sendEvent(TrackingEvent.create("ui_kit_impression", data.javaClass.simpleName), "")
    }
}
