/*
 * Gson model of the match API's answer, with the match nested under the response key. Both classes
 * are Serializable, so the answer can be put into a Bundle.
 */
package com.application.zomato.zplv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The match API's answer: the [response] holds the match.
 */
class ZPLMatchAPIResponseWrapper(
    @Expose @SerializedName("response") val response: MatchData? = null
) : Serializable {

    class MatchData(
        @Expose @SerializedName("match_id") val matchId: String? = null,
        @Expose @SerializedName("title") val title: String? = null
    ) : Serializable
}
