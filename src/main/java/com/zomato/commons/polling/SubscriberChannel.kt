package com.zomato.commons.polling

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A live-update channel the server hands out: the topic [name]s to subscribe, their quality of
 * service and time, and the broker credentials in [client].
 */
data class SubscriberChannel(
    @Expose @SerializedName("name") val name: List<String>? = null,
    @Expose @SerializedName("qos") val qos: Int? = null,
    @Expose @SerializedName("time") val time: Long? = null,
    @Expose @SerializedName("client") val client: Client? = null,
) : Serializable {

    data class Client(
        @Expose @SerializedName("username") val username: String? = null,
        @Expose @SerializedName("password") val password: String? = null,
        @Expose @SerializedName("keepalive_interval") val keepAliveInterval: Long? = null,
    ) : Serializable

    /**
     * A channel can be connected only with a username, a password and a keep-alive.
     */
    fun isClientValid(): Boolean =
        !client?.username.isNullOrEmpty() && !client?.password.isNullOrEmpty() && client?.keepAliveInterval != null
}
