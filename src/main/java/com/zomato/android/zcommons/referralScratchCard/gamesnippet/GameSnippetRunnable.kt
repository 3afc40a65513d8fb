package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.view.View
import com.zomato.ui.atomiclib.data.AssetPosition
import kotlin.jvm.internal.Ref

/**
 * Deferred steps of the game snippet, picked by [kind].
 */
class GameSnippetRunnable(val target: Any?, val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // The scroll to an asset is over: the row takes touches again and the asset is focused.
            22 -> with(target as GameSnippetController) {
                scrollView?.setOnTouchListener(null)
                onAssetReached(first as AssetPosition, (second as Ref.ObjectRef<*>).element as View)
            }
        }
    }
}
