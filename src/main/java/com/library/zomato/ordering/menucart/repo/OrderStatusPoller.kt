/*
 * Polls an order's status by chaining Handler posts on the main looper with enqueued Retrofit
 * calls. explicitStart schedules the first poll. Each successful answer either schedules the next
 * poll from its poll_interval or ends the run. isRunning is the shared gate, checked before each
 * poll and inside the response.
 */
package com.library.zomato.ordering.menucart.repo

import android.os.Handler
import android.os.Looper
import com.library.zomato.commonskit.CommonsKitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Polls an order's status until the server stops asking for polls or explicitStop() is called.
 * Each answer goes to the callback. The first poll uses initialDelayMillis (null: at once).
 */
class OrderStatusPoller(
    val orderId: String,
    private val initialDelayMillis: Long?
) {

    interface Callback {
        fun onOrderStatus(response: OrderStatusResponse)

        fun onPollFailed(t: Throwable)
    }

    /**
     * Each delay is posted here, so explicitStop can remove a poll that is pending but has not run
     * yet.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var callback: Callback? = null
    private var call: Call<OrderStatusResponse>? = null

    @Volatile
    var isRunning = false
        private set

    private val pollRunnable = Runnable { poll() }

    fun explicitStart(callback: Callback) {
        // Stopping first means a second start drops any pending poll and in-flight call, so two
        // poll chains never overlap.
        explicitStop()
        this.callback = callback
        isRunning = true
        handler.postDelayed(pollRunnable, initialDelayMillis ?: 0L)
    }

    fun explicitStop() {
        isRunning = false
        handler.removeCallbacks(pollRunnable)
        call?.cancel()
        call = null
        callback = null
    }

    private fun poll() {
        if (!isRunning) return
        val service = CommonsKitHelper.createService(OrderStatusService::class.java)
        call = service.getOrderStatus(orderId).also {
            it.enqueue(object : retrofit2.Callback<OrderStatusResponse> {
                override fun onResponse(call: Call<OrderStatusResponse>, response: Response<OrderStatusResponse>) {
                    // Drops an answer that arrives after a stop, so the cleared callback is not
                    // reached and no new poll is posted.
                    if (!isRunning) return
                    val body = response.body()
                    if (!response.isSuccessful || body == null) {
                        callback?.onPollFailed(IllegalStateException("Order status HTTP ${response.code()}"))
                        isRunning = false
                        return
                    }
                    callback?.onOrderStatus(body)
                    val next = body.pollInterval
                    // For example, poll_interval 5 reposts after 5000 ms. A null, 0 or negative
                    // interval ends polling, and so does a stop during the callback.
                    if (next != null && next > 0 && isRunning) {
                        handler.postDelayed(pollRunnable, next * 1000L)
                    } else {
                        isRunning = false
                    }
                }

                override fun onFailure(call: Call<OrderStatusResponse>, t: Throwable) {
                    // A cancel from explicitStop lands here, and it is not reported as a failure.
                    if (call.isCanceled) return
                    callback?.onPollFailed(t)
                    isRunning = false
                }
            })
        }
    }
}
