package com.application.zomato.routers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ProgressBar
import com.application.zomato.app.RequestWrapper
import com.application.zomato.phoneverification.view.SwitchRunnable
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.Executors

/**
 * Opens a short link: the link's redirect is followed to the page it stands for, which
 * [DeepLinkRouter] then opens. A link that does not redirect is opened as it is.
 */
class ShortlinkRouter : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val progress = ProgressBar(this)
        setContentView(progress)
        progress.post(SwitchRunnable(this, 3))
    }

    fun openShortlink() {
        val shortlink = intent?.dataString ?: intent?.getStringExtra(DeepLinkRouter.EXTRA_URI)
        if (shortlink == null) {
            finish()
            return
        }
        executor.execute {
            val target = resolve(shortlink) ?: shortlink
            runOnUiThread {
                if (isFinishing || isDestroyed) return@runOnUiThread
                startActivity(Intent(this, DeepLinkRouter::class.java).putExtra(DeepLinkRouter.EXTRA_URI, target))
                finish()
            }
        }
    }

    /**
     * Where [shortlink] redirects to; null when it does not redirect or cannot be reached.
     */
    private fun resolve(shortlink: String): String? {
        val client = RequestWrapper.getClient().newBuilder().followRedirects(false).followSslRedirects(false).build()
        return try {
            val request = Request.Builder().url(shortlink).head().build()
            client.newCall(request).execute().use { response ->
                val location = response.header("Location")
                when {
                    !response.isRedirect || location == null -> null
                    Uri.parse(location).scheme != null -> location
                    else -> response.request.url.resolve(location)?.toString()
                }
            }
        } catch (e: IOException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
