/*
 * OkHttp calls these hooks as a call progresses. callStart sets the start time, and each later
 * hook stores the milliseconds elapsed since then into the shared metrics map.
 */
package com.zomato.commons.network

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Records one call's timings (ms from its start) into [metrics], under keys tagged with [url].
 */
class MetricListener(private val metrics: HashMap<String, Any>, private val url: String, private val tag: String?) : EventListener() {
    private var startNanos = 0L

    private fun record(event: String) {
        // The key is tag, url and event joined by pipes, with tag left out when null, e.g.
        // "home|/api|call_end".
        val key = listOfNotNull(tag, url, event).joinToString("|")
        // The map is shared, so writes are locked on it.
        synchronized(metrics) { metrics[key] = (System.nanoTime() - startNanos) / 1_000_000 }
    }

    override fun callStart(call: Call) {
        startNanos = System.nanoTime()
        record("call_start")
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) = record("connect_end")

    override fun responseHeadersEnd(call: Call, response: okhttp3.Response) = record("response_headers_end")

    override fun callEnd(call: Call) = record("call_end")

    override fun callFailed(call: Call, ioe: IOException) = record("call_failed")
}
