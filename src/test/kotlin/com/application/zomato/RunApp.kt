package com.application.zomato

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import com.google.gson.Gson
import com.zomato.mqtt.MqttConnectionOptions
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import com.application.zomato.activities.recentRestaurants.dataProvider.RecentlyViewedRestaurantDataProvider
import java.net.Socket
import java.util.concurrent.TimeUnit
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric the way a phone does (there is no device here):
 *   mvn -B -q test-compile exec:java -Dexec.mainClass=com.application.zomato.RunApp [-Dexec.args="ACTIVITY key=value ..."]
 * With no arguments it launches the manifest's launcher activity; otherwise the named activity with the extras.
 * The replacement server (stubs/server) is started on 127.0.0.1 first and the app's base URL setting points at it; the
 * phone's location fix is -Dapp.location=LAT,LON (default: central New Delhi) with the location permission granted.
 * The MQTT broker (Debian's mosquitto) is started on a free port of 127.0.0.1 and app.mqtt.server_uri points at it;
 * -Dapp.recently_viewed=ID,ID marks restaurants as opened before (latest last).
 * -Dapp.food_rescue_order=ORDER_ID publishes that order's cancellation on the food_rescue topic once home is up.
 * Prints the screen's view tree with its texts and writes target/screenshots/<Activity>.png.
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        System.setProperty("app.args", args.joinToString("\u0000"))
        val result = JUnitCore.runClasses(AppHost::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AppHost {
    @Test
    fun run() {
        val args = System.getProperty("app.args").orEmpty().split("\u0000").filter { it.isNotEmpty() }
        val server = StubServer.start(0, File("stubs/server/data"))
        System.setProperty("app.api.base_url", server.baseUrl())
        val broker = try {
            Mosquitto.start().also { System.setProperty(MqttConnectionOptions.SERVER_URI_SETTING, it.serverUri) }
        } catch (e: IOException) {
            println("note: no MQTT broker (${e.message}); install mosquitto for the food rescue updates")
            null
        }
        val context = RuntimeEnvironment.getApplication()
        val (lat, lon) = (System.getProperty("app.location") ?: "28.6139,77.2090").split(",").map { it.trim().toDouble() }
        Device.placeAt(context, lat, lon)
        // The restaurants the phone has opened before, latest last: -Dapp.recently_viewed=21,18
        System.getProperty("app.recently_viewed")?.split(",")?.mapNotNull { it.trim().toIntOrNull() }
            ?.forEach { RecentlyViewedRestaurantDataProvider.markViewed(it) }
        val intent = if (args.isEmpty()) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: error("the manifest declares no launcher activity")
        } else {
            Intent().setClassName(context, args[0]).apply {
                args.drop(1).forEach { pair ->
                    val (key, value) = pair.split("=", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                    putExtra(key, value)
                }
            }
        }
        // A phone's frames come as its clock moves on: 100 ms a step here, so a screen that animates without end settles.
        ShadowChoreographer.setPaused(true)
        var started: Intent? = intent
        var activity: Activity? = null
        // An activity that hands over to another and closes (a router) is followed, as the phone would show the next one.
        while (started?.component != null && (activity == null || activity.isFinishing)) {
            @Suppress("UNCHECKED_CAST")
            val next = Class.forName(started.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(next, started).setup().get()
            repeat(60) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100) }
            started = shadowOf(activity).nextStartedActivity
        }
        activity!!
        val cls = activity.javaClass
        val order = System.getProperty("app.food_rescue_order")
        if (broker != null && order != null) {
            broker.publish("food_rescue", Mosquitto.orderCancelled(order, "{\"order_id\":\"$order\",\"city_id\":1}"))
            repeat(40) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100) }
        }
        val root = activity.window.decorView
        // -Dapp.tap=TEXT taps the shown view with that text once the screen is up, as a finger would; TEXT|TEXT taps in turn.
        // #NAME taps the first view with that id, or of that class, as the view tree prints them.
        System.getProperty("app.tap")?.split("|")?.forEach { text ->
            var view: View = find(root) {
                (it as? TextView)?.text?.toString() == text || text == "#${it.javaClass.simpleName}" || text == "#${idName(it)}"
            } ?: error("no view shows \"$text\"")
            // The touch lands on the nearest view that takes clicks.
            while (!view.isClickable && view.parent is View) view = view.parent as View
            view.performClick()
            repeat(40) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100) }
        }
        if (activity.isFinishing) println("finished with result ${shadowOf(activity).resultCode}")
        shadowOf(activity).peekNextStartedActivity()?.let { println("started ${it.component?.className ?: it}") }
        dump(root, 0)
        // A sheet or dialog over the screen has a window of its own.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dump(it.window!!.decorView, 0) }
        val out = Screenshots.write(root, File("target/screenshots/${cls.simpleName}.png"))
        println("screenshot: ${out.absolutePath}")
        println("server answered: ${server.requests}")
        server.stop()
        broker?.stop()
    }

    private fun find(v: View, match: (View) -> Boolean): View? = when {
        v.visibility != View.VISIBLE -> null
        match(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), match) }
        else -> null
    }

    private fun idName(v: View) =
        if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?") else ""

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = idName(v)
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (if (id.isNotEmpty()) " #$id" else "") + " ${v.width}x${v.height}" + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}

/** The host's part of a phone: the location permission granted and a GPS fix at (lat, lon). */
object Device {
    fun placeAt(context: android.app.Application, lat: Double, lon: Double) {
        shadowOf(context).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val manager = context.getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            val fix = Location(provider).apply {
                latitude = lat
                longitude = lon
                accuracy = 10f
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
            }
            shadowOf(manager).setLastKnownLocation(provider, fix)
        }
    }
}

/** The host's MQTT broker: Debian's mosquitto on 127.0.0.1 at a free port, and a publisher for it (paho). */
class Mosquitto private constructor(val port: Int, private val process: Process) {
    val serverUri: String get() = "tcp://127.0.0.1:$port"

    fun publish(topic: String, payload: String) {
        MqttClient(serverUri, "publisher-${System.nanoTime()}", MemoryPersistence()).apply {
            connect()
            publish(topic, payload.toByteArray(), 1, false)
            disconnect()
            close()
        }
    }

    fun stop() {
        process.destroy()
        process.waitFor(5, TimeUnit.SECONDS)
    }

    companion object {
        /** Throws IOException when the mosquitto binary is absent or does not listen within 5 s. */
        fun start(): Mosquitto {
            val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
            val log = File("target/mosquitto-$port.log").apply { parentFile.mkdirs() }
            val process = ProcessBuilder("mosquitto", "-p", port.toString())
                .redirectErrorStream(true).redirectOutput(log).start()
            repeat(100) {
                try {
                    Socket("127.0.0.1", port).close()
                    return Mosquitto(port, process)
                } catch (e: IOException) {
                    Thread.sleep(50)
                }
            }
            process.destroy()
            throw IOException("mosquitto did not listen on $port: ${log.readText()}")
        }

        /** A food rescue message: the order was cancelled, its results are at v2/food_rescue/results for postBody. */
        fun orderCancelled(orderId: String, postBody: String): String = Gson().toJson(
            mapOf(
                "event_type" to "order_cancelled",
                "success_action" to listOf(
                    mapOf(
                        "type" to "food_rescue_order_cancelled",
                        "data" to mapOf("order_id" to orderId, "post_body" to postBody, "url" to "v2/food_rescue/results")
                    )
                )
            )
        )
    }
}

object Screenshots {
    /** Lays the view out at 1080x1920 if it has no size yet, draws it with the native canvas and writes a PNG. */
    fun write(view: View, out: File): File {
        if (view.width == 0 || view.height == 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        out.parentFile.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
