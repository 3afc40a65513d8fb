package com.zomato.mqtt

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * One MQTT connection (Eclipse Paho) shared by several [MqttListener]s. Each listener subscribes
 * its own topics; the connection is opened on the first subscription and closed when the last
 * listener unsubscribes. Callbacks to listeners run on the main thread.
 */
class ZMqttClient(
    context: Context,
    private val config: MqttClientConfig,
    private val eventListener: MqttEventListener? = null,
) : MqttCallbackExtended {

    private val appContext: Context = context.applicationContext ?: context
    private val mainHandler = Handler(Looper.getMainLooper())
    private val subscriptions = ConcurrentHashMap<MqttListener, List<MqttTopic>>()
    private val deliveredCount = AtomicLong(0)
    private val lock = Any()

    private var client: MqttAndroidClient? = null
    private var connecting = false
    private var pendingConnectCallback: IMqttActionListener? = null
    private val pendingSubscribeCallbacks = ConcurrentHashMap<MqttListener, IMqttActionListener>()
    private var connectionConfig: MqttConnectionConfig? = null

    /** Hears each connect this client is asked for and each that failed. */
    interface ConnectRequestListener {
        fun onConnectRequest(sessionId: String, isAppInForeground: Boolean, receiverCount: Int?, hasTracker: Boolean)

        fun onConnectFailure(clientId: String?, message: String?, willRetry: Boolean)
    }

    var connectionListener: ConnectRequestListener? = null

    /** Identifies this client's connection in the connect events. */
    val sessionId: String = java.util.UUID.randomUUID().toString()

    /** How many broadcast receivers the app declares, counted at the last connect request. */
    var receiverCount: Int? = null

    /**
     * Adds [topics] for [listener] and connects with [connectionConfig] if not connected yet;
     * once connected, the topics are subscribed. [connectCallback] hears the outcome of the
     * connect (or success at once when already connected), [subscribeCallback] that of the
     * subscription.
     */
    fun connectAndSubscribe(
        topics: List<MqttTopic>,
        listener: MqttListener,
        connectionConfig: MqttConnectionConfig,
        connectCallback: IMqttActionListener?,
        subscribeCallback: IMqttActionListener?,
    ) {
        subscriptions[listener] = topics
        this.connectionConfig = connectionConfig
        synchronized(lock) {
            val mqtt = client ?: createClient() ?: return
            if (mqtt.isConnected) {
                connectCallback?.onSuccess(null)
                subscribe(mqtt, listener, topics, subscribeCallback)
                return
            }
            pendingConnectCallback = both(pendingConnectCallback, connectCallback)
            subscribeCallback?.let { pendingSubscribeCallbacks[listener] = it }
            if (connecting) return
            connecting = true
            try {
                mqtt.connect(buildConnectOptions(connectionConfig), null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        synchronized(lock) { connecting = false }
                        log("connected to ${mqtt.serverURI}")
                        takePendingConnectCallback()?.onSuccess(asyncActionToken)
                        // Every listener that subscribed while connecting gets its topics now.
                        subscriptions.forEach { (each, eachTopics) ->
                            subscribe(mqtt, each, eachTopics, pendingSubscribeCallbacks.remove(each))
                        }
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        synchronized(lock) { connecting = false }
                        log("connect failed: ${exception?.message}")
                        takePendingConnectCallback()?.onFailure(asyncActionToken, exception)
                        notifyAll { it.onMqttConnectionLost() }
                    }
                })
            } catch (e: MqttException) {
                connecting = false
                log("connect failed: ${e.message}")
                takePendingConnectCallback()?.onFailure(null, e)
            }
        }
    }

    /**
     * Removes [listener] and its topics. Topics still wanted by another listener stay subscribed;
     * the connection is closed when no listener is left.
     */
    fun unsubscribe(listener: MqttListener) {
        val removed = subscriptions.remove(listener) ?: return
        val mqtt = client ?: return
        val stillWanted = subscriptions.values.flatten().map { it.name }.toSet()
        val names = removed.map { it.name }.filter { it !in stillWanted }.distinct().toTypedArray()
        try {
            if (mqtt.isConnected && names.isNotEmpty()) {
                mqtt.unsubscribe(names)
            }
            post { listener.onMqttTopicsUpdate(emptyArray()) }
            notifyAll { it.onMqttTopicsUpdate(subscribedTopicNames()) }
            if (subscriptions.isEmpty()) {
                disconnect()
            }
        } catch (e: MqttException) {
            log("unsubscribe failed: ${e.message}")
        }
    }

    /**
     * Closes the connection once no listener is left, from the main thread's next pass; the next subscription
     * connects again.
     */
    private fun disconnect() {
        mainHandler.post(DeferredRunnable(this, 10))
    }

    fun isConnected(): Boolean = client?.isConnected == true

    /** The Paho client of this connection, created on first use. */
    fun getAndroidClient(): MqttAndroidClient =
        client ?: createClient() ?: throw IllegalArgumentException("no MQTT client for ${config.getClientId()}")

    /** The options of the next connect, from the broker config of the last subscription. */
    fun getConnectOptions(): MqttConnectOptions =
        buildConnectOptions(connectionConfig ?: throw IllegalArgumentException("no MQTT connection config"))

    /** A connect went through: every listener gets its topics. */
    fun onConnectSuccess() {
        val mqtt = client ?: return
        synchronized(lock) { connecting = false }
        takePendingConnectCallback()?.onSuccess(null)
        subscriptions.forEach { (listener, topics) -> subscribe(mqtt, listener, topics, pendingSubscribeCallbacks.remove(listener)) }
    }

    /** A connect failed: the next subscription connects again, and the listeners hear the connection is lost. */
    fun handleConnectFailure() {
        synchronized(lock) { connecting = false }
        takePendingConnectCallback()?.onFailure(null, null)
        notifyAll { it.onMqttConnectionLost() }
    }

    override fun connectComplete(reconnect: Boolean, serverURI: String?) {
        if (reconnect) {
            notifyAll { it.onMqttReconnect() }
        } else {
            notifyAll { it.onMqttConnect() }
        }
        // After an automatic reconnect a clean session has forgotten the subscriptions, so every
        // listener's topics are subscribed again. The first connect subscribes in connectAndSubscribe.
        val mqtt = client ?: return
        if (reconnect) {
            subscriptions.forEach { (listener, topics) -> subscribe(mqtt, listener, topics, null) }
        }
    }

    override fun connectionLost(cause: Throwable?) {
        log("connection lost: ${cause?.message}")
        notifyAll { it.onMqttConnectionLost() }
    }

    override fun messageArrived(topic: String?, message: MqttMessage?) {
        val payload = message?.payload?.let { String(it, Charsets.UTF_8) }
        log("message on $topic")
        subscriptions.forEach { (listener, topics) ->
            val wanted = topic != null && topics.any { matches(it.name, topic) }
            if (wanted) {
                post { listener.onMessageReceived(topic, payload) }
            }
        }
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
        val count = deliveredCount.incrementAndGet()
        subscriptions.keys.forEach { listener -> post { listener.onDeliveryComplete(count) } }
    }

    private fun createClient(): MqttAndroidClient? {
        val options = config.getConnectionOptions() ?: MqttConnectionOptions()
        return try {
            MqttAndroidClient(options.serverUri, config.getClientId(), MemoryPersistence()).also {
                it.setCallback(this)
                client = it
                log("client created for ${options.serverUri} in ${appContext.packageName}")
                config.onClientCreated()
            }
        } catch (e: MqttException) {
            log("client not created: ${e.message}")
            null
        } catch (e: IllegalArgumentException) {
            log("client not created: ${e.message}")
            null
        }
    }

    private fun buildConnectOptions(connectionConfig: MqttConnectionConfig): MqttConnectOptions {
        val options = config.getConnectionOptions() ?: MqttConnectionOptions()
        // The config's password is read on every connect; the broker's one is the fallback.
        val password = config.getPassword().orEmpty().ifEmpty { connectionConfig.password }
        return MqttConnectOptions().apply {
            userName = connectionConfig.username
            this.password = password.toCharArray()
            keepAliveInterval = connectionConfig.keepAliveInterval
            isCleanSession = options.cleanSession
            isAutomaticReconnect = options.automaticReconnect
            connectionTimeout = options.connectionTimeout
        }
    }

    private fun subscribe(
        mqtt: MqttAsyncClient,
        listener: MqttListener,
        topics: List<MqttTopic>,
        callback: IMqttActionListener?,
    ) {
        if (topics.isEmpty()) return
        val names = topics.map { it.name }.toTypedArray()
        val qos = topics.map { it.subscribeQos }.toIntArray()
        try {
            mqtt.subscribe(names, qos, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    log("subscribed ${names.joinToString()}")
                    post { listener.onTopicsSubscribed(names) }
                    notifyAll { it.onMqttTopicsUpdate(subscribedTopicNames()) }
                    callback?.onSuccess(asyncActionToken)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    log("subscribe failed: ${exception?.message}")
                    callback?.onFailure(asyncActionToken, exception)
                }
            })
        } catch (e: MqttException) {
            log("subscribe failed: ${e.message}")
            callback?.onFailure(null, e)
        }
    }

    private fun takePendingConnectCallback(): IMqttActionListener? = synchronized(lock) {
        pendingConnectCallback.also { pendingConnectCallback = null }
    }

    private fun both(first: IMqttActionListener?, second: IMqttActionListener?): IMqttActionListener? {
        if (first == null || second == null) return first ?: second
        return object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                first.onSuccess(asyncActionToken)
                second.onSuccess(asyncActionToken)
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                first.onFailure(asyncActionToken, exception)
                second.onFailure(asyncActionToken, exception)
            }
        }
    }

    private fun subscribedTopicNames(): Array<String> =
        subscriptions.values.flatten().map { it.name }.distinct().toTypedArray()

    private fun matches(filter: String, topic: String): Boolean = try {
        org.eclipse.paho.client.mqttv3.MqttTopic.isMatched(filter, topic)
    } catch (e: IllegalArgumentException) {
        filter == topic
    }

    /**
     * Tells the tracker and every subscribed listener, on the main thread.
     */
    private fun notifyAll(event: (MqttEventListener) -> Unit) {
        post {
            eventListener?.let(event)
            subscriptions.keys.forEach(event)
        }
    }

    private fun post(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    private fun log(message: String) {
        if (config.isLoggingEnabled()) {
            Log.d(TAG, "[${config.getClientId()}] $message")
        }
    }

    companion object {
        private const val TAG = "ZMqttClient"

        /** The connection is closed: the listeners hear it. */
        @JvmStatic
        fun onDisconnected(client: ZMqttClient) {
            client.log("disconnected")
            client.notifyAll { it.onMqttDisconnect() }
        }
    }
}
