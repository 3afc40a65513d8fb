package com.zomato.ui.lib.utils

import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.roundToInt

/** Loads images into the cache before their cards scroll into view. */
object ImagePrefetchUtils {

    /** At the width a card has when [visibleCards] cards share the screen's width. */
    @JvmStatic
    fun prefetchForVisibleCards(imageData: ImageData?, visibleCards: Float, listener: ZImageLoader.ImageLoadListener?) {
        val url = imageData?.url ?: return
        val context = AtomicLibInit.context
        val width = (context.resources.displayMetrics.widthPixels / visibleCards.coerceAtLeast(1f)).roundToInt()
        listener?.onLoadingStarted()
        Glide.with(context).load(url).preload(width, width)
    }

    /** At the image's own size. */
    @JvmStatic
    fun prefetch(imageData: ImageData?) {
        val url = imageData?.url ?: return
        Glide.with(AtomicLibInit.context).load(url).preload()
    }
}
