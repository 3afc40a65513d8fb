package payments.zomato.paymentkit.tracking

import com.google.gson.JsonObject
import com.library.zomato.jumbo2.Jumbo

/**
 * Events of the payments screens, sent to the payments SDK table.
 */
object PaymentTracker {

    const val TABLE = "payments_sdk_events"

    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null, var3: String? = null, source: String? = null) {
        val row = JsonObject()
        row.addProperty("event_name", eventName)
        row.addProperty("var1", var1)
        row.addProperty("var2", var2)
        row.addProperty("var3", var3)
        row.addProperty("source", source)
        Jumbo.sendEvent(TABLE, null, row)
    }

    /** Logs [eventName] of the screen [sourceId] with its values. */
    @JvmStatic
    fun trackEvent(sourceId: Int, eventName: String, var1: String?, var2: String?, var3: String?, var4: String?) {
        trackEvent(eventName, var1, var2, listOfNotNull(var3, var4).joinToString(",").ifEmpty { null }, sourceId.toString())
    }
}
