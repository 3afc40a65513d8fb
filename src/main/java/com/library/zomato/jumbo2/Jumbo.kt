package com.library.zomato.jumbo2

import com.application.zomato.phoneverification.view.SwitchRunnable
import com.application.zomato.routers.SwitchTaskRunnable
import com.application.zomato.zomatoPayV3.view.DispatchRunnable as TableRowRunnable
import com.google.gson.JsonObject
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable as NotificationTrackingRunnable
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.GenericEventTable
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.jumbo2.tables.LiveOrderTracking
import com.library.zomato.jumbo2.tables.LocationMetrics
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.jumbo2.tables.MenuFabRailTracking
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking
import com.library.zomato.jumbo2.tables.TrackingEvent
import com.zomato.commons.logging.CrashLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's analytics tracker. Every event becomes a row of a named table; rows are queued by
 * [JumboEventManager] (in memory and on disk) and uploaded in batches.
 */
object Jumbo {

    const val TABLE_EVENTS = "jevents"
    const val TABLE_TRACKING = "tracking_events"
    const val TABLE_GENERIC = "generic_events"

    @JvmStatic
    val config: JumboConfig by lazy { JumboConfig() }

    /**
     * The same configuration as [config], under the name the tracking runnables pass it by.
     */
    @JvmStatic
    val tracker: JumboConfig
        get() = config

    /**
     * Builds and queues the rows of the typed tables off the main thread.
     */
    private val trackingExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "jumbo-tracking").apply { isDaemon = true } }
    }

    /**
     * Runs tracking work (building and queueing rows) in order, off the main thread.
     */
    class TaskQueue internal constructor(private val executor: () -> ExecutorService) {
        fun enqueue(task: Runnable) = executor().execute(task)
    }

    @JvmStatic
    val taskQueue = TaskQueue { trackingExecutor }

    /**
     * Same table as [sendEvent], for events built by the feature modules.
     */
    @JvmStatic
    fun track(event: JumboTableEvents) = sendEvent(event)

    @JvmStatic
    fun trackLiveOrderEvent(tracking: LiveOrderTracking) {
        trackingExecutor.execute(SwitchRunnable(tracking, 28))
    }

    @JvmStatic
    fun trackPremiumCheckoutEvent(tracking: PremiumCheckoutTracking) {
        trackingExecutor.execute(SwitchRunnable(tracking, 29))
    }

    /**
     * Sends [metric] to the app error metrics table off the main thread; [srcId] names its source.
     */
    @JvmStatic
    fun trackAppErrorMetric(metric: AppErrorMetric, srcId: String?) {
        trackingExecutor.execute(SwitchTaskRunnable(19, metric, srcId))
    }

    /**
     * Sends [metric] to the app request metrics table off the main thread; [srcId] names its source.
     */
    @JvmStatic
    fun trackAppRequestMetric(metric: AppRequestMetric, srcId: String?) {
        trackingExecutor.execute(SwitchTaskRunnable(20, metric, srcId))
    }

    /** Sends [metrics] to the location metrics table off the main thread. */
    @JvmStatic
    fun trackLocationMetrics(metrics: LocationMetrics) = trackingExecutor.execute(ActionRunnable(metrics, 0))

    @JvmStatic
    fun trackOtpLoginMetrics(metrics: OTPLoginMetrics) = trackingExecutor.execute(ActionRunnable(metrics, 1))

    @JvmStatic
    fun trackMenuArMetrics(metrics: MenuARMetrics) = trackingExecutor.execute(ActionRunnable(metrics, 2))

    @JvmStatic
    fun trackMenuFabRail(tracking: MenuFabRailTracking) = trackingExecutor.execute(TableRowRunnable(tracking, 21))

    @JvmStatic
    fun trackAppOrderTransaction(metrics: AppOrderTransactionMetrics) =
        trackingExecutor.execute(TableRowRunnable(metrics, 22))

    @JvmStatic
    fun trackNotificationEvent(tracking: NotificationTracking) = NotificationTrackingRunnable(tracking, 9).run()

    @JvmStatic
    fun trackAppDebugEvent(tracking: AppDebugEventsTracking) = trackingExecutor.execute(TableRowRunnable(tracking, 24))

    /**
     * An event of a page: its name, the page and section it happened in, its value and the action.
     */
    @JvmStatic
    fun sendEvent(eventName: String, page: String, section: String, value: String, action: String) {
        sendEvent(JumboTableEvents(eventName = eventName, value = value, var1 = page, var2 = section, var3 = action))
    }

    @JvmStatic
    fun sendEvent(event: JumboTableEvents) {
        sendTableRow(TABLE_EVENTS, null, JumboHelper.toRow(event))
    }

    /**
     * Same table as [sendEvent]; used by callers that log diagnostics rather than user actions.
     */
    @JvmStatic
    fun logEvent(event: JumboTableEvents) {
        sendEvent(event)
    }

    @JvmStatic
    fun sendEvent(event: TrackingEvent, srcId: String?) {
        sendTableRow(TABLE_TRACKING, srcId, JumboHelper.toRow(event))
    }

    @JvmStatic
    fun trackEvent(event: TrackingEvent) {
        sendEvent(event, null)
    }

    @JvmStatic
    fun sendEvent(event: GenericEventTable) {
        sendTableRow(TABLE_GENERIC, null, JumboHelper.toRow(event))
    }

    /**
     * Queues [row] for [table], as [sendTableRow] does.
     */
    @JvmStatic
    fun sendEvent(table: String, srcId: String?, row: JsonObject) {
        sendTableRow(table, srcId, row)
    }

    /**
     * Queues [row] for [table]. The common device, user and session fields are added to it.
     */
    @JvmStatic
    fun sendTableRow(table: String, srcId: String?, row: JsonObject) {
        if (!row.has("session_id")) JumboHelper.withConfig(row, config)
        row.addProperty("client_time", System.currentTimeMillis())
        JumboEventManager.getInstance().enqueue(table, srcId, row)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        CrashLogger.logException(throwable)
    }
}
