package com.library.zomato.ordering.order.referral

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.user.notifications.ViewCallbackAdapter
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

    val viewListener: ReferralViewListener = ViewCallbackAdapter(this, VIEW_VARIANT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val noContent = NoContentView(this).apply { visibility = View.GONE }
        val image = ImageView(this)
        val buttons = LinearLayout(this).apply { addView(Button(context).apply { text = intent.getStringExtra(EXTRA_SHARE_TEXT) }) }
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
        if (!NetworkUtils.isNetworkAvailable()) viewListener.showNoContentView(true)
    }

    companion object {
        const val EXTRA_SHARE_TEXT = "share_text"
        private const val VIEW_VARIANT = 8
    }
}
