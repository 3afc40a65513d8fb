/*
 * Converts the typed table objects into Gson JSON trees through a single path, toRow, which uses
 * the app's shared Gson instance. The builders that take a JumboConfig also stamp the session,
 * device, user, OS and locale fields through withConfig. The others return the bare tree, and
 * Jumbo.sendTableRow adds those fields when the row is queued, because it checks for a missing
 * session_id. Note that withConfig changes the row it is given and returns that same object.
 */
package com.library.zomato.jumbo2

import com.google.gson.JsonObject
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.LiveOrderTracking
import com.library.zomato.jumbo2.tables.LocationMetrics
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.jumbo2.tables.MenuFabRailTracking
import com.library.zomato.jumbo2.tables.MenuTracking
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking
import com.library.zomato.jumbo2.tables.RiderPingTracking
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes

/**
 * Turns the typed Jumbo tables into the JSON rows that are queued and uploaded.
 */
object JumboHelper {

    @JvmStatic
    fun buildMenuTrackingRow(menuTracking: MenuTracking): JsonObject = toRow(menuTracking)

    /**
     * The returned row already has session_id, so sendTableRow will not stamp it a second time.
     */
    @JvmStatic
    fun buildAuthMetricsRow(authMetrics: AuthMetrics, config: JumboConfig): JsonObject =
        withConfig(toRow(authMetrics), config)

    @JvmStatic
    fun buildRiderPingRow(riderPingTracking: RiderPingTracking, config: JumboConfig): JsonObject =
        withConfig(toRow(riderPingTracking), config)

    /**
     * Carries no config fields yet; they are added if the row is later queued through
     * sendTableRow.
     */
    @JvmStatic
    fun buildLiveOrderTrackingPayload(liveOrderTracking: LiveOrderTracking): JsonObject = toRow(liveOrderTracking)

    @JvmStatic
    fun buildPremiumCheckoutTrackingPayload(premiumCheckoutTracking: PremiumCheckoutTracking, config: JumboConfig): JsonObject =
        withConfig(toRow(premiumCheckoutTracking), config)

    @JvmStatic
    fun getAppErrorMetricData(appErrorMetric: AppErrorMetric): JsonObject = toRow(appErrorMetric)

    @JvmStatic
    fun getAppRequestMetricData(appRequestMetric: AppRequestMetric): JsonObject = toRow(appRequestMetric)

    @JvmStatic
    fun serializeMenuFabRailTracking(menuFabRailTracking: MenuFabRailTracking): JsonObject = toRow(menuFabRailTracking)

    @JvmStatic
    fun serializeAppOrderTransactionMetrics(metrics: AppOrderTransactionMetrics, config: JumboConfig): JsonObject =
        withConfig(toRow(metrics), config)

    @JvmStatic
    fun serializeNotificationTracking(notificationTracking: NotificationTracking): JsonObject = toRow(notificationTracking)

    @JvmStatic
    fun serializeLocationMetrics(metrics: LocationMetrics, config: JumboConfig): JsonObject =
        withConfig(toRow(metrics), config)

    @JvmStatic
    fun serializeOtpLoginMetrics(metrics: OTPLoginMetrics): JsonObject = toRow(metrics)

    @JvmStatic
    fun serializeMenuArMetrics(metrics: MenuARMetrics): JsonObject = toRow(metrics)

    /**
     * If the table serializes to something other than a JSON object, such as JsonNull for a null
     * value, asJsonObject throws IllegalStateException.
     */
    @JvmStatic
    fun toRow(table: Any): JsonObject =
        BaseGsonParser.getGson(AdapterFactoryTypes.APP, null).toJsonTree(table).asJsonObject

    /**
     * Adds the device, user and session fields of [config] to [row].
     */
    @JvmStatic
    fun withConfig(row: JsonObject, config: JumboConfig): JsonObject {
        // Each addProperty replaces any field of the same name that is already in the row.
        row.addProperty("session_id", config.sessionId)
        // Reading deviceId may create a new id and store it on the first call.
        row.addProperty("device_id", config.deviceId)
        // This is 0 when no uid is stored in preferences.
        row.addProperty("user_id", config.userId)
        row.addProperty("os_version", config.osVersion)
        row.addProperty("locale", config.locale)
        return row
    }
}
