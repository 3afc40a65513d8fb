package com.library.zomato.commonskit.commons

import com.google.gson.JsonObject
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.utils.CleverTapEvent

/**
 * Marketing events. The marketing SDK is not part of this build, so each event goes to the app's
 * own tracker as a row of the "marketing_events" table with its properties.
 */
object CleverTapHelper {

    private const val TABLE = "marketing_events"

    @JvmStatic
    fun pushEvent(event: CleverTapEvent?) {
        if (event == null) return
        val properties = JsonObject()
        event.properties.forEach { (key, value) ->
            when (value) {
                null -> properties.add(key, null)
                is Number -> properties.addProperty(key, value)
                is Boolean -> properties.addProperty(key, value)
                else -> properties.addProperty(key, value.toString())
            }
        }
        val row = JsonObject().apply {
            addProperty("event_name", event.eventName)
            add("properties", properties)
        }
        Jumbo.sendTableRow(TABLE, null, row)
    }
}
