package com.zomato.commons.events

/**
 * The app's event bus under the name some screens use.
 */
typealias AppEventBus = EventManager
