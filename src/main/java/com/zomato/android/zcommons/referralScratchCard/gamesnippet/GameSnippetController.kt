package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.HorizontalScrollView
import com.application.zomato.activities.ClickDispatchListener
import com.zomato.ui.atomiclib.data.AssetPosition
import kotlin.jvm.internal.Ref

/**
 * Runs the referral game's row of assets: a tap on an asset's trigger scrolls the row to it, and
 * once there the asset is focused and [listener] is told.
 */
class GameSnippetController(val scrollView: HorizontalScrollView?) {

    interface Listener {
        fun onAssetFocused(position: AssetPosition)
    }

    companion object {
        /** Space kept on each side of an asset scrolled to, in px. */
        const val scrollPadding = 16
    }

    var listener: Listener? = null
    var handler: Handler? = Handler(Looper.getMainLooper())

    /** A tap on [trigger] scrolls to [asset], at [position] in the row. */
    fun bindAsset(trigger: View, asset: View, position: AssetPosition) {
        val ref = Ref.ObjectRef<View>().apply { element = asset }
        trigger.setOnClickListener(ClickDispatchListener(this, 9, ref, position))
    }

    fun onAssetReached(position: AssetPosition, asset: View) {
        asset.requestFocus()
        asset.isSelected = true
        listener?.onAssetFocused(position)
    }
}
