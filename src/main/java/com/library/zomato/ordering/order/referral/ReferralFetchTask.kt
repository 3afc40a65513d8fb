/*
 * Runs one GET on an AsyncTask background thread and hands the body, or null, to the presenter on
 * the main thread. A non-2xx status, a missing body and any exception, which runCatching swallows,
 * all give null, so the presenter cannot tell them apart.
 */
package com.library.zomato.ordering.order.referral

import android.os.AsyncTask
import android.os.Bundle
import com.application.zomato.network.NetworkPreferences
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches the referral page's data ([requestData] as query parameters) and hands the answer to [presenter]. */
@Suppress("DEPRECATION")
class ReferralFetchTask(
    private val presenter: ReferralPresenter,
    private val requestData: Map<String, String>,
    private val requestExtras: Bundle?
) : AsyncTask<Void, Void, String?>() {

    override fun doInBackground(vararg params: Void?): String? {
        val url = (NetworkPreferences.getBaseUrl(null) + "v2/referral").toHttpUrl().newBuilder().apply {
            requestData.forEach { (key, value) -> addQueryParameter(key, value) }
            // The extra's source is appended after the map's entries, so if both have one the url
            // carries both, e.g. ?source=referral&source=push.
            requestExtras?.getString("source")?.let { addQueryParameter("source", it) }
        }.build()
        return runCatching {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        }.getOrNull()
    }

    override fun onPostExecute(result: String?) {
        presenter.onFetched(result)
    }
}
