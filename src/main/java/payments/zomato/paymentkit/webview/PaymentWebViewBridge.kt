package payments.zomato.paymentkit.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DispatchRunnable
import java.lang.ref.WeakReference

/**
 * The object a payment page's script talks to: it can send the web view to another URL. The call comes on the
 * web view's own thread and is passed to the main thread.
 */
class PaymentWebViewBridge(webView: WebView) {

    val webViewReference: WeakReference<WebView>? = WeakReference(webView)

    @JavascriptInterface
    fun openUrl(url: String) {
        webViewReference?.get()?.post(DispatchRunnable(16, this, url))
    }
}
