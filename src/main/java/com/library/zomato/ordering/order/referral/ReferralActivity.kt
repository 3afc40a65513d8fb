/*
 * Builds the referral screen in code: an image above a row holding the promo code and the intent's
 * share text, stacked under a hidden no-content view in one frame. The views are kept in public
 * fields that stay null until onCreate assigns them. The presenter is built lazily from the view
 * listener, a fixed source map and the intent's extras, so it exists only once something reads it.
 * If there is no network at creation, the no-content state is shown straight away.
 */
package com.library.zomato.ordering.order.referral

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.user.notifications.ReferralCopyHandler
import com.application.zomato.user.notifications.ViewCallbackAdapter
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.google.android.exoplayer2.source.rtsp.k_2
import com.zomato.android.zcommons.overlay.NoContentView
import com.zomato.commons.network.utils.NetworkUtils

/**
 * The refer-and-earn page: its image and affiliate buttons, replaced by [noContentView] when there is nothing to
 * show; opened without a network it says so.
 */
class ReferralActivity : AppCompatActivity() {

    @JvmField
    var noContentView: NoContentView? = null

    @JvmField
    var imageView: ImageView? = null

    @JvmField
    var affiliateButtons: View? = null

    /**
     * Created while the activity is being constructed, when the view fields are still null.
     */
    val viewListener: ReferralViewListener = ViewCallbackAdapter(this, VIEW_VARIANT)

    /**
     * Built on first read from the intent's extras, so read it only once the activity has its
     * intent.
     */
    val referralPresenter by lazy { ReferralPresenter(viewListener, mapOf("source" to "referral"), intent.extras) }

    /** The promo code of the intent; it can be copied when there is one. */
    class PromoData(val promoCode: String?, val isCopyEnabled: Boolean, val copyListener: ReferralCopyHandler?)

    /**
     * Copying is enabled exactly when the intent carries a promo code; with none the code is null
     * and copying is off, though a copy handler is still built.
     */
    val promoData by lazy { intent.getStringExtra(EXTRA_PROMO_CODE).let { PromoData(it, it != null, ReferralCopyHandler(this)) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val noContent = NoContentView(this).apply {
            visibility = View.GONE
            setOnClickListener(k_2(this@ReferralActivity, 0)::onClick)
        }
        val image = ImageView(this)
        val copyListener = ViewCallbackDispatcher(this, 10)
        val buttons = LinearLayout(this).apply {
            // A missing promo code leaves this label empty.
            addView(TextView(context).apply { text = promoData.promoCode; setOnClickListener(copyListener::onClick) })
            addView(Button(context).apply { text = intent.getStringExtra(EXTRA_SHARE_TEXT) })
        }
        // The fields are assigned before setContentView and before the network check below, which
        // can ask the view listener to show noContentView.
        noContentView = noContent
        imageView = image
        affiliateButtons = buttons
        setContentView(FrameLayout(this).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(image)
                addView(buttons)
            })
            addView(noContent)
        })
        // False tells the listener the network is missing, so the page opens on the no-network
        // state instead of its content.
        if (!NetworkUtils.isNetworkAvailable()) viewListener.showNoContentView(false)
    }

    companion object {
        const val EXTRA_SHARE_TEXT = "share_text"
        const val EXTRA_PROMO_CODE = "promo_code"
        private const val VIEW_VARIANT = 8
    }
}
