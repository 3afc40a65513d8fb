/*
 * Loads images through Glide, using AtomicLibInit's context, so they are cached before use.
 * prefetchForVisibleCards preloads a square at one card's width and reports Glide's outcome to a
 * ZImageLoader listener. prefetch preloads at the original size with no listener. Both return at
 * once when the data or its url is null.
 */
package com.zomato.ui.lib.utils

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.roundToInt

/** Loads images into the cache before their cards scroll into view. */
object ImagePrefetchUtils {

    /** At the width a card has when [visibleCards] cards share the screen's width; [listener] hears how it ends. */
    @JvmStatic
    fun prefetchForVisibleCards(imageData: ImageData?, visibleCards: Float, listener: ZImageLoader.ImageLoadListener?) {
        val url = imageData?.url ?: return
        val context = AtomicLibInit.context
        // Divides the screen width by the card count, which is floored at one, e.g. 1080 px and
        // 2.5 cards give 432 px.
        val width = (context.resources.displayMetrics.widthPixels / visibleCards.coerceAtLeast(1f)).roundToInt()
        // Fires before the request starts, so the listener hears it even when loading later fails.
        listener?.onLoadingStarted()
        // preload(width, width) asks Glide for a width by width square.
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                listener?.onLoadingFailed(null, e, e?.rootCauses)
                // Returning false lets Glide go on with its own failure handling.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // Only a BitmapDrawable yields a bitmap; any other drawable passes null.
                listener?.onLoadingComplete(null, (resource as? BitmapDrawable)?.bitmap)
                return false
            }
        }).preload(width, width)
    }

    /** At the image's own size. */
    @JvmStatic
    fun prefetch(imageData: ImageData?) {
        val url = imageData?.url ?: return
        // Without a size, Glide preloads at the image's original size.
        Glide.with(AtomicLibInit.context).load(url).preload()
    }
}
